package unnamed

import org.json.JSONArray
import org.json.JSONObject

/** A value as JSONObject.put takes it: maps and collections become JSON objects and arrays, null becomes JSONObject.NULL. */
fun Any?.toJsonValue(): Any? = when (this) {
    null -> JSONObject.NULL
    is Map<*, *> -> JSONObject().also { json -> forEach { (k, v) -> json.put(k.toString(), v.toJsonValue()) } }
    is Collection<*> -> JSONArray().also { array -> forEach { array.put(it.toJsonValue()) } }
    is Array<*> -> JSONArray().also { array -> forEach { array.put(it.toJsonValue()) } }
    else -> this
}
