/*
 * Puts a boolean under key, taking the value before the key.
 */
package unnamed

import com.google.gson.JsonObject

fun JsonObject.addBoolean(value: Boolean, key: String) = addProperty(key, value)
