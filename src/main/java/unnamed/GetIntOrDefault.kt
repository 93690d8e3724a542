/*
 * Reads the Int at key; falls back to default when getIntOrNull returns null.
 */
package unnamed

import com.google.gson.JsonObject as GsonObject

fun GsonObject.getIntOrDefault(key: String, default: Int): Int = getIntOrNull(key) ?: default
