/*
 * Every method hands its key and value to CNUtilPreference unchanged, so the aliases of one type,
 * such as getString and a, or putString, b and put, reach the same stored value.
 */
package net.cj.cjhv.gs.tving.common.util;

/** The older screens' preference calls: the app's "cygnus" settings file through CNUtilPreference (a and b are the shrunk string get and put). */
public final class PrefUtil {
    private PrefUtil() {}

    public static String getString(String key) { return CNUtilPreference.get(key); }
    /**
     * getString and getStringWithDefault make the same call; the default goes to CNUtilPreference,
     * which decides when it is returned.
     */
    public static String getString(String key, String defValue) { return CNUtilPreference.get(key, defValue); }
    public static String getStringWithDefault(String key, String defValue) { return CNUtilPreference.get(key, defValue); }
    public static String a(String key) { return CNUtilPreference.get(key); }
    /**
     * The type of the default picks CNUtilPreference's boolean, int or long overload.
     */
    public static boolean getBoolean(String key, boolean defValue) { return CNUtilPreference.get(key, defValue); }
    public static int getInt(String key, int defValue) { return CNUtilPreference.get(key, defValue); }
    public static long getLong(String key, long defValue) { return CNUtilPreference.get(key, defValue); }
    public static void putString(String key, String value) { CNUtilPreference.set(key, value); }
    public static void b(String key, String value) { CNUtilPreference.set(key, value); }
    public static void putBoolean(String key, boolean value) { CNUtilPreference.set(key, value); }
    public static void putInt(String key, int value) { CNUtilPreference.set(key, value); }
    public static void put(String key, String value) { CNUtilPreference.set(key, value); }
    /**
     * put picks its writer by the value's type, as the typed put names do.
     */
    public static void put(String key, boolean value) { CNUtilPreference.set(key, value); }
    public static void put(String key, int value) { CNUtilPreference.set(key, value); }
    public static void put(String key, long value) { CNUtilPreference.set(key, value); }
    /**
     * After remove, a read gets whatever CNUtilPreference gives for an absent key.
     */
    public static void remove(String key) { CNUtilPreference.remove(key); }
}
