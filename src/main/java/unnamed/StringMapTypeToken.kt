/*
 * Gson type token that keeps the generic Map<String, String> type at runtime.
 */
package unnamed

class StringMapTypeToken : com.google.gson.reflect.TypeToken<Map<String, String>>()
