/*
 * Wraps one private SharedPreferences file, opened once in the constructor. Every instance names
 * the same file, so all of them read and write one shared store. Getters fall back to false, "" or
 * -1 when a key is absent. Each setter opens its own editor and commits synchronously, so a write
 * reaches storage before the call returns.
 */
package com.dorretec.android.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AdPreferences {
	/**
	 * Every method checks this field first, so if it were null the getters would return their
	 * fallbacks and the setters would do nothing.
	 */
	private SharedPreferences settingActivity = null;
	
	public AdPreferences(Context context) {
		settingActivity = context.getSharedPreferences("Mezzo_Preference", Context.MODE_PRIVATE);
	}
	
	/**
	 * Use this to tell a stored value from a fallback, because getInt returns -1 both for a
	 * missing key and for a stored -1.
	 */
	public boolean exist(String key) {
		boolean output = false;
		if(settingActivity != null) {
			output = settingActivity.contains(key);
		}
		return output;
	}
	
	public boolean getBoolean(String key) {
		boolean output = false;
		if(settingActivity != null) {
			output = settingActivity.getBoolean(key, false);
		}
		return output;
	}
	
	public String getString(String key) {
		String output = "";
		if(settingActivity != null) {
			output = settingActivity.getString(key, "");
		}
		return output;
	}
	
	public int getInt(String key) {
		int output = -1;
		if(settingActivity != null) {
			output = settingActivity.getInt(key, -1);
		}
		return output;
	}
	
	public float getFloat(String key) {
		// The int literal -1 widens to -1.0f, which matches the fallback passed to getFloat.
		float output = -1;
		if(settingActivity != null) {
			output = settingActivity.getFloat(key, -1);
		}
		return output;
	}
	
	public long getLong(String key) {
		long output = -1;
		if(settingActivity != null) {
			output = settingActivity.getLong(key, -1);
		}
		return output;
	}
	
	/**
	 * clear() drops every key in the file, including keys written by any other instance.
	 */
	public void setRemoveAllPreference() {
		if(settingActivity != null) {
			SharedPreferences.Editor edit = settingActivity.edit();
			if(edit != null) {
				edit.clear();
				// commit() writes synchronously and returns a success flag, which is ignored here,
				// so a failed write goes unreported.
				edit.commit();
			}
		}
	}
	
	public void setRemoveItem(String key) {
		if(settingActivity != null) {
			SharedPreferences.Editor edit = settingActivity.edit();
			if(edit != null) {
				edit.remove(key);
				edit.commit();
			}
		}
	}
	
	/**
	 * Each setter repeats this pattern: open a fresh editor, put one value, commit at once, so
	 * writing several values costs one disk write each.
	 */
	public void setBoolean(String key, boolean value) {
		if(settingActivity != null) {
			SharedPreferences.Editor edit = settingActivity.edit();
			if(edit != null) {
				edit.putBoolean(key, value);
				edit.commit();
			}
		}
	}
	
	public void setString(String key, String value) {
		if(settingActivity != null) {
			SharedPreferences.Editor edit = settingActivity.edit();
			if(edit != null) {
				edit.putString(key, value);
				edit.commit();
			}
		}
	}
	
	public void setInt(String key, int value) {
		if(settingActivity != null) {
			SharedPreferences.Editor edit = settingActivity.edit();
			if(edit != null) {
				edit.putInt(key, value);
				edit.commit();
			}
		}
	}
	
	public void setFloat(String key, float value) {
		if(settingActivity != null) {
			SharedPreferences.Editor edit = settingActivity.edit();
			if(edit != null) {
				edit.putFloat(key, value);
				edit.commit();
			}
		}
	}
	
	public void setLong(String key, long value) {
		if(settingActivity != null) {
			SharedPreferences.Editor edit = settingActivity.edit();
			if(edit != null) {
				edit.putLong(key, value);
				edit.commit();
			}
		}
	}
}
