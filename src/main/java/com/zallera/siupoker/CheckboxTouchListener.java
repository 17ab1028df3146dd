/*
 * Toggles one friend's selection in the invite list when its checkbox image is touched. It flips
 * the adapter's checked flag, swaps the on/off image and notifies the adapter's check listener.
 */
package com.zallera.siupoker;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

class CheckboxTouchListener implements View.OnTouchListener{

	final FriendListAdapter adapter;
	private final ImageView checkBox;
	
	CheckboxTouchListener(FriendListAdapter adapter, ImageView checkBox)
	{
		this.adapter=adapter;
		this.checkBox=checkBox;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The tag holds the row position as a string, set in the adapter's getView. With no tag
		// the row is unknown, so the touch is ignored.
		if(checkBox.getTag()==null)
			return false;
		int position = Integer.parseInt(checkBox.getTag().toString());
		if (adapter.checked[position]) {
			adapter.checked[position] = false;
			checkBox.setImageResource(R.drawable.com_facebook_button_check_off);
			adapter.checkListener.onCheckChanged(position);
		} else {
			adapter.checked[position] = true;
			checkBox.setImageResource(R.drawable.com_facebook_button_check_on);
			adapter.checkListener.onCheckChanged(position);
		}
		// Returning false leaves the touch unconsumed, so other handlers still receive it.
		return false;
	}
	
}
