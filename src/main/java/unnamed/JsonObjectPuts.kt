package unnamed

/** Puts a string property. */
fun JsonObject.putString(key: String, value: String?) = addProperty(key, value)

/** Puts a number property; the value comes first. */
fun JsonObject.putDouble(value: Double, key: String) = addProperty(key, value)

/** Puts a string property. */
fun JsonObject.addStringProperty(key: String, value: String?) = addProperty(key, value)

/** Puts an int property; the value comes first. */
fun JsonObject.addIntProperty(value: Int, key: String) = addProperty(key, value)

/** The element as a JSON object, or null when it is another kind of element. */
fun com.google.gson.JsonElement.toJsonObjectOrNull(): JsonObject? = if (isJsonObject) asJsonObject else null
