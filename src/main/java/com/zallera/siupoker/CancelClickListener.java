/*
 * Dialog button handler with an empty body, so a press does nothing beyond the dialog's own
 * default handling.
 */
package com.zallera.siupoker;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener{
	final GameAppActivity activity;
	CancelClickListener(GameAppActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
	}
}
