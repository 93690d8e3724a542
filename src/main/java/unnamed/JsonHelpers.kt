package unnamed

import com.google.gson.JsonObject

/** Adds optional values to a JSON object, leaving out nulls. */
object JsonHelpers {
    @JvmStatic
    fun putOptionalInt(obj: JsonObject, key: String, value: Int?) {
        if (value != null) obj.addProperty(key, value)
    }

    @JvmStatic
    fun putOptionalString(obj: JsonObject, key: String, value: String?) {
        if (value != null) obj.addProperty(key, value)
    }
}

fun JsonObject.addString(key: String, value: String?) = addProperty(key, value)

fun JsonObject.addElement(key: String, value: com.google.gson.JsonElement?) = add(key, value)

fun JsonObject.addBoolean(value: Boolean, key: String) = addProperty(key, value)
