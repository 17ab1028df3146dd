/*
 * On declining the patch dialog, builds the same address-plus-file-name URL as the confirm
 * handler. It then calls openUrl with false as the second argument.
 */
package com.zallera.siupoker;

import android.content.DialogInterface;

class PatchDeclineListener implements DialogInterface.OnClickListener{
	final GameAppActivity activity;
	PatchDeclineListener(GameAppActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
			
			StringBuilder totalPath = new StringBuilder()
							.append(GameAppActivity.dlg_patch_strAddress)
							.append(GameAppActivity.dlg_patch_strFileName);

			GameAppActivity._this_.openUrl(totalPath.toString(), false);
	}
}
