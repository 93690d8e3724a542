// Served library types under the names that the P10 (share a) files use.
package unnamed

typealias TaskContinuation = kotlin.coroutines.Continuation<Any?>
typealias TrackGroup = androidx.media3.common.TrackGroup
typealias CodecDecoder = androidx.media3.exoplayer.mediacodec.MediaCodecInfo
typealias Listener4 = androidx.glance.GlanceModifier
typealias FlowSuspendLambda = suspend (Any?, Any?) -> Any?
typealias ContinuationRef = kotlin.coroutines.Continuation<Any?>
typealias Encoder = kotlinx.serialization.encoding.Encoder
typealias Decoder = kotlinx.serialization.encoding.Decoder
typealias ElementDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
typealias MeasuredListItem = androidx.compose.foundation.lazy.LazyListItemInfo
typealias SuspensionState = SuspendMarker
