/*
 * Stores attribute name/value pairs in a map and renders them as space-separated name="value" text
 * in the map's iteration order.
 */
package com.lantalia.mediaplayer.ttml;

import java.util.HashMap;
import java.util.Iterator;

class AttributeTable {
	protected HashMap<String, String> mTTSAttribute = new HashMap<String, String>();
	
	public AttributeTable() {
	}
	
	public void add(String key, String value) {
		mTTSAttribute.put(key, value);
	}
	
	public int size() {
		return mTTSAttribute.size();
	}
	
	public HashMap<String, String> getTTSAttribute() {
		// Returns the live map, so callers that modify it change this table.
		return mTTSAttribute;
	}
	
	public String getAllAttributesInString() {
		Iterator<String> keyItr = mTTSAttribute.keySet().iterator();
		String s = "";
		String key = "", val = "";
		boolean isFirst = true;
		
		while(keyItr.hasNext()) {
			key = keyItr.next();
			
			val = mTTSAttribute.get(key);

			// The space goes only between entries, so an empty table yields "" and two entries
			// give a="1" b="2", in HashMap order.
			if (!isFirst)
			{
				s += " ";
			}

			s += key + "=\"" + val + "\"";
			
			isFirst = false;
		}
		
		return s;
	}
}
