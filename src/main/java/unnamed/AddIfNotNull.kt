/*
 * Skips null, keeps numbers, booleans and chars typed, and writes any other value as its toString
 * text.
 */
package unnamed

import com.google.gson.JsonObject

fun JsonObject.addIfNotNull(key: String, value: Any?) {
    when (value) {
        null -> return
        is Number -> addProperty(key, value)
        is Boolean -> addProperty(key, value)
        is Char -> addProperty(key, value)
        else -> addProperty(key, value.toString())
    }
}

fun JsonObject.addLong(value: Long, key: String) = addProperty(key, value)
