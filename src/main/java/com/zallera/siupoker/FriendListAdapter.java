/*
 * Backs the invite list with friends given as JSON objects, building one row per friend with a
 * profile picture, a first name and a checkbox. A picture comes from responseCache when present;
 * otherwise it is downloaded asynchronously, and ProfilePicCallback routes each finished download
 * back to onImageLoaded. Selection is kept in a boolean array indexed by list position, toggled by
 * CheckboxTouchListener and reported through checkListener. Download bookkeeping lives in
 * pendingRequests, responseCache and cacheKeys, which are all touched only by getView, loadPicture
 * and onImageLoaded.
 */
package com.zallera.siupoker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.FacebookException;
import com.facebook.internal.ImageDownloader;
import com.facebook.internal.ImageRequest;
import com.facebook.internal.ImageResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FriendListAdapter extends ArrayAdapter<JSONObject> {
	private final Context context;
	private final List<JSONObject> friends;
	/**
	 * Picture view of the row most recently built by getView; each call overwrites it.
	 */
	private ImageView currentPic;
	
    /*package*/ SelectionListener checkListener;
        
    /*package*/ final boolean[] checked;

	/**
	 * Downloads in flight, keyed by friend id. An entry is removed when onImageLoaded runs for
	 * that friend.
	 */
	private final Map<String, ImageRequest> pendingRequests = new HashMap<String, ImageRequest>();
	/**
	 * Finished picture responses keyed by friend id. getView shows these directly instead of
	 * downloading again.
	 */
	private Map<String, ImageResponse> responseCache = new HashMap<String, ImageResponse>();
	private ArrayList<String> cacheKeys = new ArrayList<String>();
	/**
	 * Entry limit checked in onImageLoaded before a new response is added to responseCache.
	 */
	private static final int CACHE_SIZE = 20;

	public FriendListAdapter(Context context, List<JSONObject> friends) {
		super(context, R.layout.picker_friend_list_item, friends);
		this.context = context;
		this.friends = friends;
        // The checked array is sized once, from the list as it is here, so index i matches
        // friends.get(i) for the friends present at construction.
        this.checked = new boolean[friends.size()];
	}
	
    /**
     * Add a Listener to be called when the user changes the checked items.
     * Passing in a null value will clear the Listener. Only one Listener is
     * allowed at a time.
     */
    public void setCheckListener(SelectionListener listener) {
        checkListener = listener;
    }

	/**
	 * Reads the friend's "id" field as a string. That value keys both the picture cache and the
	 * pending downloads.
	 */
	String getFriendId(JSONObject friend) {
		String id = friend.optString("id");
		if (id == null) {
			throw new FacebookException("Received an object without an ID.");
		}
		return id;
	}

	/**
	 * Accepts "picture" either as a plain URL string or as an object whose "data" object holds
	 * "url". Returns null when neither shape yields a URL.
	 */
	protected Uri getPictureUri(JSONObject graphObject) {
		Object pictureProperty = graphObject.opt("picture");

		String uri = null;
		if (pictureProperty instanceof String) {
			uri = (String)pictureProperty;
		} else if (pictureProperty instanceof JSONObject) {
			JSONObject pictureObject = ((JSONObject)pictureProperty).optJSONObject("data");
			if (pictureObject != null) {
				uri = pictureObject.optString("url");
			}
		}

		return uri == null ? null : Uri.parse(uri);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A fresh row is inflated on every call and convertView is not reused, so each row gets
		// its own views and its own touch listener.
		View rowView = inflater.inflate(R.layout.picker_friend_list_item, parent, false);
		currentPic = rowView.findViewById(R.id.inviteListItemProfilePic);
		TextView nameTextView = rowView.findViewById(R.id.inviteListItemName);
		ImageView checkBox = rowView.findViewById(R.id.inviteListItemCheckbox);
		
        JSONObject friend = friends.get(position);
                
        String friendId = getFriendId(friend);
        Uri pictureUri = getPictureUri(friend);
        // A cached response is shown at once and its URI is stored as the tag. A completed
        // download leaves the same tag, which makes loadPicture skip a new request.
        if (responseCache.containsKey(friendId)) {
    		ImageResponse cachedResponse = responseCache.get(friendId);
    		currentPic.setImageBitmap(cachedResponse.getBitmap());
    		currentPic.setTag(cachedResponse.getRequest().getImageUri());
    	} else {
    		loadPicture(friendId, pictureUri, currentPic);
    	}
		
		nameTextView.setText(friend.optString("first_name"));
		nameTextView.setTextColor(Color.rgb(50, 50, 50));
        
        // The position is stored as a string tag because CheckboxTouchListener parses it back to
        // index the checked array.
        checkBox.setTag(String.valueOf(position));
		// The image follows the stored flag, so a rebuilt row shows selections made earlier.
		if (checked[position]) {
			checkBox.setImageResource(R.drawable.com_facebook_button_check_on);
		} else {
			checkBox.setImageResource(R.drawable.com_facebook_button_check_off);
		}
				
		checkBox.setOnTouchListener(new CheckboxTouchListener(this, checkBox));
		
		return rowView;
	}
	
	/**
	 * Starts a download only when a URI exists and the view's tag is not already that URI. A view
	 * waiting for the picture gets the friend id as its tag and the default icon meanwhile. A null
	 * view still triggers a download, and onImageLoaded then caches the result.
	 */
	private void loadPicture(String friendId, Uri uri, ImageView imageView) {
    	if (uri != null) {
    		if (imageView == null || (!uri.equals(imageView.getTag()))) {
        		if (imageView != null) {
        			imageView.setTag(friendId);
        			imageView.setImageResource(getDefaultPictureResId());
        		}
        		
        		ImageRequest.Builder builder = new ImageRequest.Builder(context.getApplicationContext(), uri);
				ImageRequest request = builder
						.setCallerTag(this)
						.setCallback(new ProfilePicCallback(this, friendId, imageView))
						.build();
				// A later request for the same friend replaces the earlier entry in the map.
				pendingRequests.put(friendId, request);
				ImageDownloader.downloadAsync(request);
        	}
    	}
	}
	
	protected int getDefaultPictureResId() {
		return R.drawable.profile_default_icon;
	}

	/**
	 * Called through ProfilePicCallback when a download ends, whether it succeeded or failed.
	 * Without a view, a non-null bitmap goes into responseCache; once the cache holds CACHE_SIZE
	 * entries, the first key in cacheKeys is removed first. With a view, the bitmap is shown only
	 * if the view's tag still equals this friend id, so a view now waiting for another friend is
	 * left alone. After showing, the tag becomes the image URI, which stops loadPicture from
	 * fetching it again.
	 */
	void onImageLoaded(ImageResponse response, String friendId, ImageView imageView) {
		pendingRequests.remove(friendId);

		Exception error = response.getError();

		if (imageView == null) {
			if (response.getBitmap() != null) {
				if (responseCache.size() >= FriendListAdapter.CACHE_SIZE) {
					String cacheKey = cacheKeys.remove(0);
					responseCache.remove(cacheKey);
				}
				responseCache.put(friendId, response);
			}
		} else if (friendId.equals(imageView.getTag())) {
			// On error the default icon set by loadPicture stays in place.
			if (error != null) {
			} else {
				Bitmap bitmap = response.getBitmap();
				if (bitmap != null) {
					imageView.setImageBitmap(bitmap);
					imageView.setTag(response.getRequest().getImageUri());
				}
			}
		}
	}
}
