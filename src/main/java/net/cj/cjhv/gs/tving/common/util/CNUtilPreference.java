/*
 * Static wrapper around a single SharedPreferences file named "cygnus", opened once in the static
 * initializer from the application context. Getters return the caller's default, or an empty
 * string for the one-argument form, when a key is missing. Every setter and remove call writes
 * through one shared Editor and commits synchronously. The constructors only reassign m_context,
 * which no static method reads.
 */
package net.cj.cjhv.gs.tving.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import net.cj.cjhv.gs.tving.CNApplication;

public class CNUtilPreference {
    private static Context m_context = CNApplication.getContext();
    private static SharedPreferences cygnus;
    private static SharedPreferences.Editor editor;

    static {
    	Context context = CNApplication.getContext();
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
    		cygnus = context.getSharedPreferences("cygnus", Context.MODE_PRIVATE | 0x0004);
    	} else {
    		cygnus = context.getSharedPreferences("cygnus", Context.MODE_PRIVATE);
    	}
        // One Editor instance serves every write. getEditor hands out the same object, so puts
        // made through it are saved by the caller's own commit or by the next set or remove call
        // here.
        editor = cygnus.edit();
    }
    
    public static String get(String key) {
        return cygnus.getString(key, "");
    }
    
    public static String get(String key, String dftValue) {
        return cygnus.getString(key, dftValue);
    }
    
    public static int get(String key, int dftValue) {
        return cygnus.getInt(key, dftValue);
    }
    
    public static boolean get(String key, boolean dftValue) {
        return cygnus.getBoolean(key, dftValue);
    }

    public static long get(String key, long dftValue) {
        return cygnus.getLong(key, dftValue);
    }
    
    public static SharedPreferences.Editor getEditor() {
        return editor;
    }
    
    public static void set(String strKey, String strValue) {
        editor.putString(strKey, strValue);
        editor.commit();
    }

    public static void set(String strKey, int nValue) {
        editor.putInt(strKey, nValue);
        editor.commit();
    }

    public static void set(String strKey, boolean isValue) {
        editor.putBoolean(strKey, isValue);
        editor.commit();
    }

    public static void set(String strKey, long lValue) {
        editor.putLong(strKey, lValue);
        editor.commit();
    }
    
    public CNUtilPreference() {
        m_context = CNApplication.getContext();
    }
    
    public CNUtilPreference(Context context) {
        m_context = context;
    }
    
    public static void remove(String strKey){
        editor.remove(strKey);
        editor.commit();
    }
    
    public static void removeAll(){
        // clear drops every key in the file, including keys written through getEditor by other
        // code.
        editor.clear();
        editor.commit();
    }
}
