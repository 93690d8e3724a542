/*
 * Puts a string under key; Gson stores a null string as JsonNull.
 */
package unnamed

import com.google.gson.JsonObject

fun JsonObject.addString(key: String, value: String?) = addProperty(key, value)
