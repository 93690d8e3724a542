/*
 * Adds a property only for a non-null value; numbers, booleans and chars keep their JSON type,
 * anything else is stored as its toString text.
 */
package jsonutil

import com.google.gson.JsonObject

object JsonUtils {
    @JvmStatic
    fun addIfNonNull(obj: JsonObject, key: String, value: Any?) {
        when (value) {
            null -> return
            is Number -> obj.addProperty(key, value)
            is Boolean -> obj.addProperty(key, value)
            is Char -> obj.addProperty(key, value)
            else -> obj.addProperty(key, value.toString())
        }
    }
}
