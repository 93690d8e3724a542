package unnamed

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive

/** A JSON element for a plain value: elements stay, numbers/booleans/strings become primitives, collections arrays. */
internal fun jsonElementOf(value: Any?): JsonElement = when (value) {
    null -> JsonNull.INSTANCE
    is JsonElement -> value
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Char -> JsonPrimitive(value)
    is Collection<*> -> JsonArray().also { array -> value.forEach { array.add(jsonElementOf(it)) } }
    else -> JsonPrimitive(value.toString())
}
