package unnamed

import com.google.gson.JsonObject as GsonObject

/**
 * Reads the Long at key; falls back to default when getLongOrNull returns null.
 */
fun GsonObject.getLongOrDefault(key: String, default: Long): Long = getLongOrNull(key) ?: default
