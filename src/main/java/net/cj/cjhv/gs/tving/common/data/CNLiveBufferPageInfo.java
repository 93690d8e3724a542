/*
 * Holds a mode and URL pair; isModeOn compares mMode with a string resource, ignoring case.
 */
package net.cj.cjhv.gs.tving.common.data;

import net.cj.cjhv.gs.tving.R;

import util.StringHelper;

public class CNLiveBufferPageInfo {
	
	public String mMode = null;
	public String mUrl  = null;
	
	public boolean isModeOn() {
		// With a null mMode this returns false rather than throwing.
		return StringHelper.getString(null, R.string.livebufferpageinfo_modeon).equalsIgnoreCase(mMode);
	}
}
