/*
 * Dialog button handler with an empty body; the press has no effect beyond the dialog's own
 * default behaviour.
 */
package com.zallera.siupoker;

import android.content.DialogInterface;

class EmptyClickListener implements DialogInterface.OnClickListener{

	final GameAppActivity activity;
	EmptyClickListener(GameAppActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
