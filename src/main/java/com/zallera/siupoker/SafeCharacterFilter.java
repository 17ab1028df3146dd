package com.zallera.siupoker;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

class SafeCharacterFilter implements InputFilter 
{
    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) 
    {

        // reject the whole input if it contains surrogate or other-symbol characters (e.g. emoji)
    	
        StringBuilder stripped = new StringBuilder(end - start);
        // Stays true only while every character passes isCharAllowed.
        boolean unchanged = true;
        // Only the inserted range start..end is examined, never the text already in dest.
        for (int i = start; i < end; i++) 
        {

            int type = Character.getType(source.charAt(i));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) 
            {
                return "";
            }
            
        	char c = source.charAt(i);
        	if (GameAppActivity.isCharAllowed(c)) // if char is allowed, isCharAllowed() returns true
        		stripped.append(c);
        	else 
        		unchanged = false; // drop the character and clear the flag
        }

        if (unchanged)
        	return null; // keep original
        else 
        {
            // For styled input, spans are copied onto the stripped text so formatting survives.
            if (source instanceof Spanned) 
            {
                SpannableString sp = new SpannableString(stripped);
                TextUtils.copySpansFrom((Spanned) source, start, stripped.length(), null, sp, 0);
                return sp;
            } 
            else 
            {
                return stripped;
            }
        }
    }
}
