package net.cj.cjhv.gs.tving.common.util;

import org.json.JSONObject;

/** JSON helpers of the older network code. */
public final class CNUtilJson {
	private CNUtilJson() {}

	/** The value of key as a string; null when the object lacks it or holds JSON null. */
	public static String getString(JSONObject object, String key) {
		if (object == null || key == null || object.isNull(key)) return null;
		return object.optString(key);
	}
}
