package unnamed

typealias LifecycleEvent = androidx.lifecycle.Lifecycle.Event
typealias LifecycleState = androidx.lifecycle.Lifecycle.State
typealias ModifierNodeElement<N> = androidx.compose.ui.node.ModifierNodeElement<N>
typealias FontWeight = androidx.compose.ui.text.font.FontWeight
typealias TextStyle = androidx.compose.ui.text.TextStyle
typealias MenuProvider = androidx.core.view.MenuProvider
typealias ObservableState = androidx.compose.runtime.MutableState<Any?>
typealias Orientation3 = androidx.compose.foundation.gestures.Orientation
typealias VerticalAlignment = androidx.compose.ui.Alignment.Vertical
typealias PlaybackAnalyticsListener = androidx.media3.exoplayer.analytics.AnalyticsListener
typealias DataBuffer = androidx.media3.common.util.ParsableByteArray
typealias ItemState = androidx.compose.ui.text.font.FontWeight
