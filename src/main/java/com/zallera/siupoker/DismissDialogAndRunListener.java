/*
 * Click handler that closes the invite dialog held on the shared activity instance, clears that
 * reference and then sends the invites. With no open dialog it does nothing, so the invites are
 * not sent.
 */
package com.zallera.siupoker;

import android.view.View;

class DismissDialogAndRunListener implements View.OnClickListener{
	final GameAppActivity activity;
	DismissDialogAndRunListener(GameAppActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onClick(View v)
	{
	   if ( GameAppActivity._this_.inviteDialog != null ) {
	       GameAppActivity._this_.inviteDialog.dismiss();
	       GameAppActivity._this_.inviteDialog = null;
	       activity.sendInvites();
	    }
	}
}
