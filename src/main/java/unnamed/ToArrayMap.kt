package unnamed

import com.google.gson.JsonObject as GsonObject

/** Array entries as lists of their string items; other entries are left out. */
fun GsonObject.toArrayMap(): Map<String, List<String>> =
    entrySet().filter { it.value.isJsonArray }.associate { (key, value) ->
        key to value.asJsonArray.filter { it.isJsonPrimitive }.map { it.asString }
    }
