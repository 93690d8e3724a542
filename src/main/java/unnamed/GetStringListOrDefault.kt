/*
 * Reads the string list at key; falls back to default when getStringListOrNull returns null.
 */
package unnamed

import com.google.gson.JsonObject as GsonObject

fun GsonObject.getStringListOrDefault(key: String, default: List<String>): List<String> = getStringListOrNull(key) ?: default
