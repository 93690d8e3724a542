package unnamed

import com.google.gson.JsonObject as GsonObject

/** Entries as plain values: strings, numbers and booleans as themselves, objects and arrays as their JSON text, nulls as null. */
fun GsonObject.toValueMap(): Map<String, Any?> = entrySet().associate { (key, value) ->
    key to when {
        value.isJsonNull -> null
        value.isJsonPrimitive -> value.asJsonPrimitive.let { if (it.isBoolean) it.asBoolean else if (it.isNumber) it.asNumber else it.asString }
        else -> value.toString()
    }
}
