package unnamed

import com.google.gson.JsonObject

/** Adds a number under [key] (value first, as the message writers call it). */
fun JsonObject.addNumber(value: Number?, key: String) {
    if (value != null) addProperty(key, value)
}
