/*
 * Reads a string with getStringOrNull and falls back to default on null.
 */
package unnamed

import com.google.gson.JsonObject as GsonObject

fun GsonObject.getStringOrDefault(key: String, default: String): String = getStringOrNull(key) ?: default
