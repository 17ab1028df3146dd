package com.zallera.siupoker;

/**
 * Implemented by the activity and attached to FriendListAdapter through setCheckListener.
 */
interface SelectionListener {
	/**
	 * A callback for when the user checks/unchecks an item.
	 *
	 * @param position The index (in the underlying data) of the item that was checked or unchecked.
	 */
	void onCheckChanged(int position);
}
