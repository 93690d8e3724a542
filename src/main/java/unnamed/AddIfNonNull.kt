package unnamed

import com.google.gson.JsonObject

/** Adds [value] under [key] unless it is null. */
fun JsonObject.addIfNonNull(key: String, value: Any?) {
    if (value != null) add(key, jsonElementOf(value))
}
