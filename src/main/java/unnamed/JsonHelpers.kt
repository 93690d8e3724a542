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
