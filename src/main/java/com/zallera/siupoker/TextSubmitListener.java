/*
 * On submit, checks the name field of a two-field dialog. An empty name, or one longer than 125
 * characters, is passed back through setMessageInfo together with an error text and both inputs.
 * Otherwise the content and name go to native code as window message 6.
 */
package com.zallera.siupoker;

import android.content.DialogInterface;
import android.widget.EditText;

class TextSubmitListener implements DialogInterface.OnClickListener{
	final GameAppActivity activity;
	private final EditText nameInput;
	private final EditText contentInput;
	
	TextSubmitListener(GameAppActivity activity,EditText nameInput, EditText contentInput)
	{
		this.activity=activity;this.nameInput=nameInput;this.contentInput=contentInput;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		String error_txt = "";
		boolean valid = true;
							
		if (nameInput.getText().toString().length() < 1) {
			error_txt = activity.getString(R.string.msg_err_content_null);
			valid = false;
		}

		// The valid check means the length limit is tested only when the name is not empty, so the
		// first error found is the one reported.
		if (valid && nameInput.getText().toString().length() > 125) {
			error_txt = activity.getString(R.string.msg_err_max_bound, 1024,
					nameInput.getText().toString().length());
			valid = false;
		}
		
		if (!valid) {
			activity.setMessageInfo(error_txt, contentInput.getText().toString(),
					nameInput.getText().toString());
		} else {
			GameAppActivity.jniNativeWindowMessage(6, 0, 0, contentInput.getText()
					.toString(), nameInput.getText().toString());
		}
	}
	
}
