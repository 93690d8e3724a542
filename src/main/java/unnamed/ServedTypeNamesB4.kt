@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.runtime.InternalComposeApi::class)
// Served library types and members under the names the core's files give them (Compose's R8-era Composer members among them).
package unnamed

typealias SheetAnchor = androidx.compose.material3.SheetValue

fun Composer.Q(): Any? = rememberedValue()
fun Composer.V(flags: Int, changed: Boolean) = shouldExecute(changed, flags)
typealias MeasureContext = androidx.compose.ui.layout.MeasureScope
typealias LifecycleRef = androidx.lifecycle.Lifecycle
typealias LifecycleStage = androidx.lifecycle.Lifecycle.State
typealias DownloadMenuAction = BaseDimensions
typealias HttpCall = okhttp3.Call
typealias VectorImage = androidx.compose.ui.graphics.vector.ImageVector
typealias MutableStateRef = androidx.compose.runtime.MutableState<Any?>
typealias HttpProtocol = okhttp3.Protocol
typealias Logger5 = LogTag
typealias TimelineWindow = androidx.media3.common.Timeline.Window

/** Compose's marker for a slot that holds no remembered value yet. */
object RememberSentinel {
    @JvmField val EMPTY: Any = Composer.Empty
    @JvmField val empty: Any = Composer.Empty
}
typealias OrientationType = androidx.compose.foundation.gestures.Orientation
typealias DrawCanvas = androidx.compose.ui.graphics.Canvas
typealias ReadableState = androidx.compose.runtime.State<Any?>
typealias ListScrollState = androidx.compose.foundation.lazy.LazyListState
typealias AnimationComposition = com.airbnb.lottie.LottieComposition
