package unnamed


/** Where a hidden channel's history starts: source tells how it was set, both offsets are server timestamps (-1 when absent). */
data class MessageOffset(val source: Int, val tsMessageOffset: Long, val messagePurgeOffset: Long)
typealias ApiExecutor = ApiCallRunner

/** The client's identity sent with the API calls: API key, network, OS and device codes, app version. */
interface ClientInfo {
    val apiKey: String
    val networkCode: String
    val osCode: String
    val deviceId: String
    val deviceModel: String
    val appVersion: String

    companion object {
        /** The platform name the APIs take. */
        fun platform(): String = "android"

        fun osVersion(): String = android.os.Build.VERSION.RELEASE
    }
}
typealias ScheduleIntent = ReplayClickEvent
typealias InterpolatorFactory = com.google.android.material.internal.ReversableAnimatedValueInterpolator

typealias ComposableContent = androidx.compose.runtime.internal.ComposableLambda

/** Compose's composableLambdaInstance with the arguments in the callers' order. */
fun ComposableContent(key: Int, block: Any, tracked: Boolean): ComposableContent =
    androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)

typealias ShortDramaShareTarget = androidx.media3.common.VideoSize

/** The state of a resource a screen shows: Loading until it is loaded (Success) or failed. */
interface ContentResource
typealias LayoutMode = ContentResource
data object Loading : ContentResource
typealias JsonObjectBuilder = com.google.gson.JsonObject
typealias AnalyticsEventTime = androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
typealias PlaybackParams = androidx.media3.common.PlaybackParameters

object SpacerLayout {
    @JvmStatic fun spacer(composer: Composer, modifier: androidx.compose.ui.Modifier) = SpacerKt.spacer(composer, modifier)
}

object RowLayout {
    @JvmStatic fun measurePolicy(arrangement: androidx.compose.foundation.layout.Arrangement.Horizontal, alignment: androidx.compose.ui.Alignment.Vertical, composer: Composer, changed: Int) =
        RowLayouts.measurePolicy(arrangement, alignment, composer, changed)
}
typealias LogGate = LogConfig

/** Kotlin's synchronized lazy value, for the Java callers that construct one. */
typealias SnapshotValue = androidx.compose.runtime.MutableState<Any?>
typealias Support = StringResources

/** Compose's remembered composable lambda (rememberComposableLambda, tracked) with the callers' argument order. */
object ComposableLambdaFactory {
    @JvmStatic fun composableLambda(key: Int, block: Any, composer: Composer): ComposableContent =
        androidx.compose.runtime.internal.composableLambda(composer, key, true, block)
    @JvmStatic fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableContent = composableLambda(key, block, composer)
    @JvmStatic fun rememberCachedComposableLambda(key: Int, block: Any, composer: Composer): ComposableContent = composableLambda(key, block, composer)
    @JvmStatic fun remember(key: Int, block: Any, composer: Composer): ComposableContent = composableLambda(key, block, composer)
}

/** Material's ToolbarUtils lookups under the names the search view helper uses. */
object MaterialToolbarHelpers {
    @JvmStatic fun findActionMenuView(toolbar: androidx.appcompat.widget.Toolbar) = com.google.android.material.internal.ToolbarUtils.getActionMenuView(toolbar)
    @JvmStatic fun findNavigationButton(toolbar: androidx.appcompat.widget.Toolbar) = com.google.android.material.internal.ToolbarUtils.getNavigationIconButton(toolbar)
}
typealias ScrollOrientation = androidx.compose.foundation.gestures.Orientation
typealias SnapshotMutableState = androidx.compose.runtime.snapshots.SnapshotMutableState<Any?>
typealias SerializationException = kotlinx.serialization.SerializationException

/** Compose's sp unit for an integer size. */
object UiUnits {
    @JvmStatic fun sp(value: Int): androidx.compose.ui.unit.TextUnit = androidx.compose.ui.unit.TextUnit(value.toFloat(), androidx.compose.ui.unit.TextUnitType.Sp)
}

/** Compose's Velocity packed in a Long: x's float bits high, y's low. */
object VelocityValues {
    @JvmStatic fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
    @JvmStatic fun y(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
    @JvmStatic fun format(packed: Long): String = "(${x(packed)}, ${y(packed)}) px/sec"
}
typealias Columns = ColumnLayouts
typealias ArrayFill = java.util.Arrays

/** Compose's TextAlign for its stored value (1 Left … 6 Justify), as the compiled Text calls box it. */
fun TextAlignValue(value: Int): androidx.compose.ui.text.style.TextAlign =
    androidx.compose.ui.text.style.TextAlign.values().getOrElse(value - 1) { androidx.compose.ui.text.style.TextAlign.Unspecified }
fun TextAlignSpec(value: Int): androidx.compose.ui.text.style.TextAlign = TextAlignValue(value)

/** kotlinx.coroutines' job builders under the compiled callers' names. */
object Jobs {
    @JvmStatic fun newJob(): kotlinx.coroutines.CompletableJob = kotlinx.coroutines.Job()
    @JvmStatic fun jobOf(context: kotlin.coroutines.CoroutineContext): kotlinx.coroutines.Job = context[kotlinx.coroutines.Job] ?: error("Current context doesn't contain Job in it: $context")
}

/** Guava's math preconditions with the value first. */
object MathPreconditions {
    @JvmStatic fun checkNonNegative(x: Long, role: String): Long {
        if (x < 0) throw IllegalArgumentException("$role ($x) must be >= 0")
        return x
    }
    @JvmStatic fun checkRoundingUnnecessary(condition: Boolean) {
        if (!condition) throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
    }
}
typealias InteractionSource = androidx.compose.foundation.interaction.MutableInteractionSource
typealias PagerLayoutInfo = androidx.compose.foundation.pager.PagerLayoutInfo
typealias CacheDatabaseProvider = androidx.media3.database.DatabaseProvider

/** Compose's Composer.inserting under its R8-era name. */
val Composer.S: Boolean get() = inserting
