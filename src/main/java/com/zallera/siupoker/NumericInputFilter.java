/*
 * Input filter that keeps an edit only when the inserted text consists solely of digits and
 * hyphens. Returning null keeps the source as typed, while returning "" drops it. A deletion
 * passes an empty source, which fails the match and returns "", so the deletion still happens.
 */
package com.zallera.siupoker;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

class NumericInputFilter implements InputFilter
{
	final GameAppActivity activity;
	/*package*/ NumericInputFilter(GameAppActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
	{
		Pattern p = Pattern.compile("^[0-9---]+$");
		if( p.matcher(source).matches() ) { return null; }
		return "";
	}
}
