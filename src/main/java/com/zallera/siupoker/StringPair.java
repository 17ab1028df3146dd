/*
 * Key/value string pair whose equality depends only on the key, plus a helper that joins the keys
 * of a list.
 */
package com.zallera.siupoker;

import java.util.List;

public class StringPair {
  private String key = "";
  private String value = "";

  public StringPair(String key, String value) {
	  this.key=key;
	  this.value=value;
  }

  public String getKey() {
	  return this.key;
  }

  public String getValue() {
	  return this.value;
  }

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}

		// Only keys are compared, so pairs with the same key are equal whatever their values.
		StringPair entity = (StringPair)o;

		return this.getKey().equals(entity.getKey()); 
	}

	/**
	 * Joins only the keys, putting the delimiter between them but never before the first. An empty
	 * list gives "". For example, keys a and b with "," give "a,b".
	 */
	public static String join(CharSequence delimiter, List<StringPair> tokens) {
	    StringBuilder sb = new StringBuilder();
	    boolean firstTime = true;
	    for (final StringPair pair : tokens) {
	        if (firstTime) {
	            firstTime = false;
	        } else {
	            sb.append(delimiter);
	        }
	        sb.append(pair.getKey());
	    }
	    return sb.toString();
	}
}
