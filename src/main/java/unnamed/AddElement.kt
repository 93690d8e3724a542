/*
 * Puts a Gson element under key; Gson stores a null element as JsonNull.
 */
package unnamed

import com.google.gson.JsonObject

fun JsonObject.addElement(key: String, value: com.google.gson.JsonElement?) = add(key, value)
