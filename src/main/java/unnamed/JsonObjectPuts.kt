package unnamed

/** Puts a string property. */
fun JsonObject.putString(key: String, value: String?) = addProperty(key, value)

/** Puts a number property; the value comes first. */
fun JsonObject.putDouble(value: Double, key: String) = addProperty(key, value)
