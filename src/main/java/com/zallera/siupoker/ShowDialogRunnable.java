/*
 * Task that calls the activity's showDialog with the dialog id fixed at construction.
 */
package com.zallera.siupoker;

class ShowDialogRunnable implements Runnable {
    
	private final int dialogId;
	final GameAppActivity activity;
		
	/*package*/ ShowDialogRunnable(GameAppActivity activity, int dialogId) {
	        this.activity=activity;
		this.dialogId = dialogId;
	}

    @Override
    public void run() {
            activity.showDialog(dialogId);
    }
}
