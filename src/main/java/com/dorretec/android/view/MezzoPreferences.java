/*
 * Wraps one private SharedPreferences file named "Mezzo_Preference" with typed getters and
 * setters. Getters return a fixed default for a missing key: false, an empty string, or -1 for
 * int, float and long. Each setter and remover opens its own editor and commits at once, so every
 * call is written separately and synchronously.
 */
package com.dorretec.android.view;

import android.content.Context;
import android.content.SharedPreferences;

public class MezzoPreferences {

	private SharedPreferences settingActivity = null;

	public MezzoPreferences(Context context) {
		// Every instance built from a Context of the same app opens this same named file, so
		// values set through one instance are seen by the others.
		settingActivity = context.getSharedPreferences("Mezzo_Preference", Context.MODE_PRIVATE);
	}
	
	/**
	 * 해당키의 값이 존재하는지 여부
	 * @param strName key
	 * @return boolean
	 */
	public boolean exist(String strName)
	{
		boolean value = false;
		if(settingActivity!=null){
			value = settingActivity.contains(strName);
		}
		return value;
		
	}
	/**
	 * 해당키의 값
	 * @param strName key
	 * @return boolean
	 */
	public boolean getBoolean(String strName)
	{
		boolean value = false;
		if(settingActivity!=null){
			value = settingActivity.getBoolean(strName, false);
		}
		return value;
		
	}
	/**
	 * 해당키의 값
	 * @param strName key
	 * @return String
	 */
	public String getString(String strName)
	{
		// An absent key yields the same result as a stored empty value, so use exist when the two
		// must be told apart.
		String value = "";
		if(settingActivity!=null){
			value = settingActivity.getString(strName, "");
		}
		return value;
		
	}
	/**
	 * 해당키의 값
	 * @param strName key
	 * @return int
	 */
	public int getInt(String strName)
	{
		// -1 doubles as the missing-key marker. For example, after setInt("x", -1), both
		// getInt("x") and getInt on an unknown key return -1.
		int value = -1;
		if(settingActivity!=null){
			value = settingActivity.getInt(strName, -1 );
		}
		return value;
		
	}
	
	/**
	 * 해당키의 값
	 * @param strName key
	 * @return float
	 */
	public float getFloat(String strName)
	{
		float value = -1;
		if(settingActivity!=null){
			value = settingActivity.getFloat(strName, -1.f );
		}
		return value;
		
	}
	/**
	 * 해당키의 값
	 * @param strName key
	 * @return long
	 */
	public long getLong(String strName)
	{
		long value = -1;
		if(settingActivity!=null){
			value = settingActivity.getLong(strName, -1);
		}
		return value;
		
	}
	
    /**
     * remove all key
     */
    public void setRemoveAllPreference()
    {
    	
        if(settingActivity!=null){
        	SharedPreferences.Editor edit = null;
        	// clear removes every key in this preference file, including keys written by other
        	// code using the same file name.
        	edit = settingActivity.edit();
        	if(edit!=null)
        	{
        		edit.clear();
        		// commit writes synchronously and blocks the caller until the file is saved.
        		edit.commit();
        	}
        		
        	}

    }
    /**
     * remove key
     */
    public void setRemoveItem( String strKey)
    {
    	
        if(settingActivity!=null){
        	SharedPreferences.Editor edit = null;
        	edit = settingActivity.edit();
        	if(edit!=null)
        	{
        		// Removing a key that is not present still commits and leaves the stored values
        		// unchanged.
        		edit.remove(strKey);
        		edit.commit();
        	}
        		
        	}

    }   
    /**
     * boolean 값 넣기 
     */
    public void setBoolean(String item, boolean value) {
		if (settingActivity != null) {

			SharedPreferences.Editor edit = null;
			edit = settingActivity.edit();
			if (edit != null) {
				edit.putBoolean(item, value);
				edit.commit();
			}
		}
	}
    
    /**
     * string 값 넣기
     */
    public void setString(String item, String value) {
		if (settingActivity != null) {

			SharedPreferences.Editor edit = null;
			edit = settingActivity.edit();
			if (edit != null) {
				edit.putString(item, value);
				edit.commit();
			}
		}
	}
    /**
     * int 값 넣기
     */
    public void setInt(String item, int value) {
		if (settingActivity != null) {

			SharedPreferences.Editor edit = null;
			edit = settingActivity.edit();
			if (edit != null) {
				edit.putInt(item, value);
				edit.commit();
			}
		}
	}  
    /**
     * float 값 넣기
     */
    public void setFloat(String item, float value) {
		if (settingActivity != null) {

			SharedPreferences.Editor edit = null;
			edit = settingActivity.edit();
			if (edit != null) {
				edit.putFloat(item, value);
				edit.commit();
			}
		}
	}  
    /**
     * long 값 넣기
     */
    public void setLong(String item, long value) {
		if (settingActivity != null) {

			SharedPreferences.Editor edit = null;
			edit = settingActivity.edit();
			if (edit != null) {
				edit.putLong(item, value);
				edit.commit();
			}
		}
	}  
    
    
}
