/*
 * Dialog with the GameDialog style whose content is a single spinning ProgressBar, plus a static
 * helper that builds it and shows it immediately.
 */
package com.zallera.siupoker;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ProgressBar;

public class ProgressDialog2 extends Dialog 
{
	
	public static ProgressDialog2 show(
			Context context, 
			CharSequence title, 
			CharSequence message, 
			boolean indeterminate, 
			boolean cancelable,
			DialogInterface.OnCancelListener cancelListener)
	{
		ProgressDialog2 dialog = new ProgressDialog2(context);
		dialog.setTitle(title);
		dialog.setCancelable(cancelable);
		dialog.setOnCancelListener(cancelListener);
		// The bar is added at wrap-content size as the only content view. The message text is
		// never placed in the dialog.
		dialog.addContentView((new ProgressBar(context)), new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT));
		// The dialog is shown before it is returned, so the caller only keeps the reference in
		// order to dismiss it.
		dialog.show();
		
		return (dialog);		
	}
	
	public ProgressDialog2(Context in_context)
	{
		super(in_context, R.style.GameDialog);
	}
}
