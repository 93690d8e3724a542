/*
 * Collects ad request parameters into a URL query, in the order the setters are called.
 */
package com.brilavik.cjenm.net;

import android.net.Uri;

/** The parameters of one ad request. */
public class AdRequest {
	private final Uri.Builder query = new Uri.Builder();

	private AdRequest put(String key, Object value) {
		// Null strings are skipped. The numeric setters box a primitive, which is never null, so
		// lat, lon and accuracy are always appended: setLatitude(37.5) adds lat=37.5. Calling a
		// setter twice adds the key twice.
		if (value != null)
			query.appendQueryParameter(key, String.valueOf(value));
		return this;
	}

	public void setMediaId(String v) { put("media_id", v); }
	public void setSectionId(String v) { put("section_id", v); }
	public void setSlotId(String v) { put("slot_id", v); }
	public void setUuid(String v) { put("uuid", v); }
	public void setDeviceId(String v) { put("device_id", v); }
	public void setUserAge(String v) { put("age", v); }
	public void setUserGender(String v) { put("gender", v); }
	public void setLatitude(double v) { put("lat", v); }
	public void setLongitude(double v) { put("lon", v); }
	public void setAccuracy(float v) { put("accuracy", v); }

	/** The query string, starting with "?". */
	public String toQuery() { return query.build().toString(); }
}
