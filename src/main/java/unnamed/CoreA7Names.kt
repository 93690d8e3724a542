package unnamed

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/** Channel queue actions of other kinds ride on the one channel event action (kind says which). */
internal typealias ChannelUpdateAction = ChannelEventAction
internal typealias CommandAction = ChannelEventAction
internal typealias ChannelFlagAction = ChannelEventAction

/** A JSON element for a plain value: elements stay, numbers/booleans/strings become primitives, collections arrays. */
internal fun jsonElementOf(value: Any?): JsonElement = when (value) {
    null -> JsonNull.INSTANCE
    is JsonElement -> value
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Char -> JsonPrimitive(value)
    is Collection<*> -> JsonArray().also { array -> value.forEach { array.add(jsonElementOf(it)) } }
    else -> JsonPrimitive(value.toString())
}

/** Adds [value] under [key] unless it is null. */
fun JsonObject.addIfNonNull(key: String, value: Any?) {
    if (value != null) add(key, jsonElementOf(value))
}

/** Adds a number under [key] (value first, as the message writers call it). */
fun JsonObject.addNumber(value: Number?, key: String) {
    if (value != null) addProperty(key, value)
}

/** Adds [value] under [key] when [condition] holds. */
fun JsonObject.addIf(key: String, value: Any?, condition: () -> Boolean) {
    if (condition()) addIfNonNull(key, value)
}

/** Builds the [size] sp style of the scale (kept for its place in the order), then gives [nextSize] sp. */
internal fun styleThenSize(size: Int, weight: androidx.compose.ui.text.font.FontWeight, italic: Boolean, nextSize: Int): androidx.compose.ui.unit.TextUnit {
    TypographyStyles.style(androidx.compose.ui.unit.TextUnit(size.toFloat(), androidx.compose.ui.unit.TextUnitType.Sp), weight, italic)
    return androidx.compose.ui.unit.TextUnit(nextSize.toFloat(), androidx.compose.ui.unit.TextUnitType.Sp)
}

/** Sets this view's layout height in pixels and asks for a new layout. */
fun android.view.View.setLayoutHeight(height: Int) {
    val params = layoutParams ?: return
    params.height = height
    layoutParams = params
}
