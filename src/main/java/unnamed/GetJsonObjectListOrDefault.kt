/*
 * Reads the object list at key; falls back to default when the lookup returns null.
 */
package unnamed

import com.google.gson.JsonObject as GsonObject

fun GsonObject.getJsonObjectListOrDefault(key: String, default: List<GsonObject>): List<GsonObject> = getJsonObjectListOrNull(key) ?: default
