/*
 * Input filter that keeps an inserted chunk only if every character is an ASCII letter, and
 * otherwise discards the whole chunk.
 */
package com.zallera.siupoker;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class LettersOnlyFilter implements InputFilter
{
    final GameAppActivity activity;

    LettersOnlyFilter(GameAppActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) 
    {
		Pattern alphaPattern = Pattern.compile("^[a-zA-Z]+$");
		Matcher alphaMatcher = alphaPattern.matcher(source);
		// Digits, spaces and accented letters all fail the match. For example "Abc" is kept (null)
		// while "Ab3" becomes an empty string.
		if (!alphaMatcher.matches())
			return "";
		else
			return null;
    }
}
