/*
 * Submits a text dialog's input when Enter is pressed. In input mode 4 the text must match the
 * platform e-mail pattern; otherwise an alert is shown and the keyboard is reopened. Valid text
 * goes to native code as window message 5 with the dialog id and the text length. Afterwards the
 * keyboard is hidden, the field and its hint are cleared, and the dialog is hidden.
 */
package com.zallera.siupoker;

import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import java.util.regex.Matcher;

class ImeSubmitKeyListener implements View.OnKeyListener {
	
	final GameAppActivity activity;
	private final EditText inputField;
        	
	ImeSubmitKeyListener(GameAppActivity activity, EditText inputField)
	{
		this.activity=activity;
		this.inputField=inputField;
	}
	
	@Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-down of Enter acts. Key-up and all other keys return false, so default
            // handling continues.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
        	String inputString = inputField.getText().toString();
		// input mode 4 expects an e-mail address
		if (GameAppActivity.dlg_ime_mode == 4) { 
			Matcher matcher = Patterns.EMAIL_ADDRESS.matcher(inputString);
			if ( !matcher.matches() )	{
				activity.showAlert("Invalid email address");
				GameAppActivity._this_.showKeyboard();
				// The invalid text stays in the field for correction, and the key is not consumed.
				return false;
			}       
        	}           	    
		GameAppActivity.APP_TRACE("_ANDROID_MSG_INPUT_STRING_ SEND  " + inputString);
		GameAppActivity.jniNativeWindowMessage (5,
                            GameAppActivity.dlg_ime_id, inputString.length(), inputString, null);
                    GameAppActivity._this_.hideKeyboard();
                    inputField.setText("");
                    inputField.setHint("");    
			GameAppActivity.dlg_ime_Dialog.hide();
                    	// Returning true consumes the Enter key once the input has been sent.
                    	return true;
                }
                return false;
    }
	
}
