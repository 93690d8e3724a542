// Served library types under the names the core's files give them.
package unnamed

typealias WorkState = androidx.work.WorkInfo.State
typealias BufferPolicy = kotlinx.coroutines.channels.BufferOverflow
typealias PcmFormat = androidx.media3.common.audio.AudioProcessor.AudioFormat
typealias FrameworkDrm = androidx.media3.exoplayer.drm.FrameworkMediaDrm
typealias AudioAttributesHolder = androidx.media3.common.AudioAttributes
typealias CachingPolicy = coil.request.CachePolicy
typealias SizePrecision = coil.size.Precision
