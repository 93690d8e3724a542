package unnamed

import com.google.gson.JsonObject

/** Adds [value] under [key] when [condition] holds. */
fun JsonObject.addIf(key: String, value: Any?, condition: () -> Boolean) {
    if (condition()) addIfNonNull(key, value)
}
