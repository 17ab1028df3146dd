/*
 * Plays game sounds by index into resourceIds. The indices listed in musicIndices (0, 1 and 2) go
 * through one MediaPlayer each, and every other index goes through a single SoundPool limited to
 * 10 simultaneous streams. loadAll() must run before play or pause do anything, since both reject
 * indices at or above loadedCount, which starts at zero. The pool, context and id arrays are
 * static, so a newly constructed GameSound replaces the pool that every other instance uses.
 */
package com.zallera.siupoker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.HashMap;

public class GameSound
{	
	private static SoundPool soundPool;
	private static Context context;
	/**
	 * Counts the resources queued by loadAll(). It is per instance, unlike the static pool.
	 */
	private int loadedCount = 0;

	/**
	 * Indexed by resource position, so resourceIds must stay at or under 200 entries.
	 */
	static int[] soundIds 	= new int[200];
	static int[] streamIds 	= new int[200];
	/**
	 * Keyed by resource index and holding only the music indices.
	 */
	static HashMap<Integer, MediaPlayer> mediaPlayers = new HashMap<Integer, MediaPlayer>();
	
 	public static final int[] resourceIds = 
 	{ R.raw.snd_bg_banana
 	,R.raw.snd_bg_lobby
 	,R.raw.snd_bg_tm_wait
 	,R.raw.snd_button
 	,R.raw.snd_charger_point
 	,R.raw.snd_dealer_item_1
 	,R.raw.snd_dealer_item_2
 	,R.raw.snd_dealer_item_3
 	,R.raw.snd_dealer_item_4
 	,R.raw.snd_emo_01
 	,R.raw.snd_emo_02
 	,R.raw.snd_emo_03
 	,R.raw.snd_emo_04
 	,R.raw.snd_emo_05
 	,R.raw.snd_emo_06
 	,R.raw.snd_emo_07
 	,R.raw.snd_emo_08
 	,R.raw.snd_emo_09
 	,R.raw.snd_grade_up
 	,R.raw.snd_hl_loss
 	,R.raw.snd_hl_win
 	,R.raw.snd_level_up
 	,R.raw.snd_pop_alram
 	,R.raw.snd_pop_up
 	,R.raw.snd_sub_banana_boom
 	,R.raw.snd_sub_banana_loss
 	,R.raw.snd_sub_banana_replay
 	,R.raw.snd_sub_banana_tick
 	,R.raw.snd_sub_banana_win
 	,R.raw.snd_table_bet_a_chack
 	,R.raw.snd_table_bet_a_fold
 	,R.raw.snd_table_bet_f_allin_1
 	,R.raw.snd_table_bet_f_allin_2
 	,R.raw.snd_table_bet_f_bet_1
 	,R.raw.snd_table_bet_f_bet_2
 	,R.raw.snd_table_bet_f_raise_1
 	,R.raw.snd_table_bet_f_raise_2
 	,R.raw.snd_table_bet_w_allin_1
 	,R.raw.snd_table_bet_w_allin_2
 	,R.raw.snd_table_bet_w_bet_1
 	,R.raw.snd_table_bet_w_bet_2
 	,R.raw.snd_table_bet_w_raise_1
 	,R.raw.snd_table_bet_w_raise_2
 	,R.raw.snd_table_card_open
 	,R.raw.snd_table_chip
 	,R.raw.snd_table_chip_b
 	,R.raw.snd_table_chip_s
 	,R.raw.snd_table_drag
 	,R.raw.snd_table_drop_card
 	,R.raw.snd_table_enter
 	,R.raw.snd_table_gift_all
 	,R.raw.snd_table_jackpot_start
 	,R.raw.snd_table_jackpot_win
 	,R.raw.snd_table_my_time
 	,R.raw.snd_table_throw_card
 	,R.raw.snd_table_timer
 	,R.raw.snd_table_win_b
 	,R.raw.snd_table_win_s
 	,R.raw.snd_tm_win
 	, R.raw.sub_shoot_ball_shoot
 	, R.raw.sub_shoot_boo
 	, R.raw.sub_shoot_goal
 	, R.raw.sub_shoot_whistle
 	};
	
	// indices played through MediaPlayer instead of the SoundPool
	public static final int[] musicIndices = { 0 , 1 , 2 };
	
	/**
	 * Linear scan over musicIndices. For example, index 1 returns true and index 3 returns false.
	 */
	public Boolean isMusic(int idx)
	{
		for (int i = 0; i < musicIndices.length; i++)
			if (musicIndices[i] == idx)
				return (true);
					
		return (false);
	}
	
	public GameSound(Context _context) 
	{		
		context 	= _context;
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
	}
	
	public void release()
	{
		try
		{
			// The pool is released first, then each music player is taken out of the map before
			// being shut down.
			soundPool.release();
			
			for (int i = 0; i < GameSound.resourceIds.length; i++)
			{
				if (isMusic(i)) 
				{
					MediaPlayer mp;
					mp = mediaPlayers.remove(i);
					if (mp != null) 
					{
						if (mp.isPlaying())
							mp.stop();
						mp.reset();
						mp.prepare();
						mp.release();
					}
				}
			}
			// Any exception is swallowed, so release() never throws to its caller.
			mediaPlayers.clear();
		}
		catch (Exception ex)
		{
		}
	}
	
	@SuppressLint("UseSparseArrays")
	public void loadAll()
	{
		for (int i = 0; i < GameSound.resourceIds.length; i++) 
		{
			if( !this.isMusic(i))
				soundIds[i] = soundPool.load( context, GameSound.resourceIds[i], 1 );
			else
				mediaPlayers.put(i, MediaPlayer.create(context, GameSound.resourceIds[i]));
			
			// Counted for every index, whether it went to the pool or to a player.
			loadedCount++;
		}
	}
	
	public synchronized void play(int idx, int loop)
	{
		if( idx < 0 || idx >= loadedCount )
			return;
		
		if (idx >= GameSound.resourceIds.length)
			return;
		
		try
		{
			if( !this.isMusic(idx) )
			{
				// The loop value goes straight to SoundPool: 0 plays once, -1 loops forever and n
				// repeats n extra times. The stream id is kept so pause() can stop this playback.
				streamIds[idx] = soundPool.play( soundIds[idx], 1, 1, 0, loop, 1 );
			}
			else
			{
				// For music, any positive loop value turns on endless looping. Zero and negative
				// values play once.
				boolean looping = loop > 0;
				MediaPlayer mp = mediaPlayers.get(idx);
				if( mp != null )
				{
					// A track that is already playing is left untouched, so repeated calls neither
					// restart it nor change its looping.
					if( !mp.isPlaying() )
					{
						mp.setLooping(looping);
						mp.start();
					}
				}
			}
		}
		catch (Exception ex)
		{			
		}
	}

	/**
	 * The index argument is not read. Every loaded index is paused in turn.
	 */
	public synchronized void stopAll(int idx)
	{
		try
		{
			for (int tmp = 0; tmp < loadedCount; tmp++)
				pause( tmp );
		}
		catch (Exception ex)
		{
		}
	}
	
	public synchronized void pause(int idx)
	{
		if( idx < 0 || idx >= loadedCount )
		{
			return;
		}		
		
		try
		{
			if( !this.isMusic(idx) )
			{
				// Effects are stopped rather than paused, using the last stream id that play()
				// stored for this index.
				soundPool.stop( streamIds[idx] );
			}
			else
			{
				MediaPlayer mp = mediaPlayers.get(idx);
				if( mp != null )
				{
					if( mp.isPlaying() )
					{
						mp.pause();
						// Rewinds after pausing, so the next play() starts the track from the
						// beginning.
						mp.seekTo(0);
					}
				}
			}			
		}
		catch (Exception ex)
		{			
		}
	}
}
