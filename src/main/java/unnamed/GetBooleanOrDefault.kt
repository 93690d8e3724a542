/*
 * Reads the Boolean at key; falls back to default when getBooleanOrNull returns null.
 */
package unnamed

import com.google.gson.JsonObject as GsonObject

fun GsonObject.getBooleanOrDefault(key: String, default: Boolean): Boolean = getBooleanOrNull(key) ?: default
