package unnamed

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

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

/** The screens' navigation events are the serializable route events. */
typealias PendingEvent = PendingEvent2

/** A tab's screen route (the key of its back stack). */
interface ScreenRoute : PendingEvent2

/** Codec probe log lines say which decoder kind (secure or not) they are about. */
object CodecLogs {
    @JvmStatic
    fun format(message: String, isSecure: Boolean): String = "$message (secure: $isSecure)"
}

/** Runs [block] once for each view of this fragment, in that view's lifecycle scope (so it ends with the view). */
fun androidx.fragment.app.Fragment.launchOnViewLifecycle(block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) {
    viewLifecycleOwnerLiveData.observe(this) { owner ->
        owner?.lifecycleScope?.launch(block = block)
    }
}

/** How a bottom sheet's function item is drawn (NONE: the plain row). */
enum class ButtonType { NONE }

/** kotlin-reflect's class id and fully qualified name, under the names the metadata readers use. */
typealias ClassIdHolder = kotlin.reflect.jvm.internal.impl.name.ClassId
typealias AnnotationClassKey = kotlin.reflect.jvm.internal.impl.name.FqName

/** Marker types of the binding and dispatch values that the switching lambdas and their holders pass around. */
interface BindingTarget
interface BindingSource
interface DispatchContext
interface DispatchOptions

/** The kind of customer a signed-in session belongs to (the session's customerType names it). */
enum class CustomerType { SAME_CUST }

/** An action on a list item (Play3: play it). */
interface ItemAction

/** The device's screen size in pixels (kind 0), read once for the lazy value of [DeviceInfo2]. */
class PreferencesInitializer(private val owner: DeviceInfo2, private val kind: Int) : () -> android.graphics.Point {
    override fun invoke(): android.graphics.Point {
        val metrics = owner.context.resources.displayMetrics
        return android.graphics.Point(metrics.widthPixels, metrics.heightPixels)
    }
}

/** The signed-in session's tokens, as the sign-in and refresh calls stored them in the preferences. */
class Timer(private val preferences: PreferenceStore) {
    val accessToken: String get() = preferences.getString("ACCESS_TOKEN", "")
    val tvingToken: String get() = preferences.getString("TVING_TOKEN", "")
    val masterToken: String get() = preferences.getString("TVING_MASTER_TOKEN", "")
    val refreshToken: String get() = preferences.getString("REFRESH_TOKEN", "")
    val authToken: String get() = preferences.getString("AUTH_TOKEN", "")
}
