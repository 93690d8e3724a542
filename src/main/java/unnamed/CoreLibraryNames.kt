// Served library types under the names the core files use.
package unnamed

typealias WorkLogger = androidx.work.Logger
typealias CacheMode = coil.request.CachePolicy
typealias Continuation1 = kotlin.coroutines.Continuation<Any?>
typealias JobHandle = kotlinx.coroutines.Job
typealias DeferredHandle = kotlinx.coroutines.CompletableDeferred<Any?>
typealias BooleanState = androidx.compose.runtime.State<Boolean>
typealias FlowCollectorHandle = kotlinx.coroutines.flow.FlowCollector<Any?>
typealias EventChannel = kotlinx.coroutines.channels.Channel<Any?>
typealias DatabaseIOException = androidx.media3.database.DatabaseIOException

/** Compose TextUnits packed as the text styles store them (type bits over the float bits). */
object TextUnit2 {
    /** TextUnit.Unspecified: no type, NaN value. */
    const val UNSPECIFIED: Long = 0x7FC00000L
    @JvmStatic fun describe(packed: Long): String = packedTextUnit(packed).toString()
}

/** The download manager's in-progress state is DownloadProgress (percent, bytes so far, paused). */
typealias DownloadingState = DownloadProgress
