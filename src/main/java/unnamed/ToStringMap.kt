package unnamed

import com.google.gson.JsonObject as GsonObject

/** Primitive entries as strings; other entries are left out. */
fun GsonObject.toStringMap(): Map<String, String> =
    entrySet().filter { it.value.isJsonPrimitive }.associate { it.key to it.value.asString }
