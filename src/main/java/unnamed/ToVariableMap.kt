package unnamed

import com.google.gson.JsonObject as GsonObject

/** Entries as strings (primitives as their value, others as JSON text), as template variables take them. */
fun GsonObject.toVariableMap(): Map<String, String> =
    entrySet().filter { !it.value.isJsonNull }.associate { it.key to if (it.value.isJsonPrimitive) it.value.asString else it.value.toString() }
