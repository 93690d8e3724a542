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
}
typealias ScheduleIntent = ReplayClickEvent
typealias InterpolatorFactory = com.google.android.material.internal.ReversableAnimatedValueInterpolator

typealias ComposableContent = androidx.compose.runtime.internal.ComposableLambda

/** Compose's composableLambdaInstance with the arguments in the callers' order. */
fun ComposableContent(key: Int, block: Any, tracked: Boolean): ComposableContent =
    androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)

/** Compose's layout node factory (ComposeUiNode.Constructor) under the name the compiled layouts use. */
object TreeNode {
    @JvmField val FACTORY = NodeFactories.LAYOUT_NODE
}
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
class LazyValue<T>(initializer: () -> T) : Lazy<T> by lazy(initializer)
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
