package unnamed

import com.ralromex.player.core.data.player.TvingExoPlayer
import kotlin.coroutines.Continuation

/**
 * The flow body StateMachineLambda2 kind 14 collects (compiled lambda kind 6): asks the player's
 * stream resolver ([playbackApi], TvingExoPlayer.playbackApi) for the playback info of [mediaCode]
 * and emits it; PlaybackResultCollector prepares the player with it. Nothing is emitted when the
 * resolver answers none. [streamType] and [kind] are kept as the call passes them.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ConflatedFlow(
    playbackApi: Any?,
    mediaCode: String?,
    streamType: PlaybackType,
    completion: kotlin.coroutines.Continuation<*>?,
    kind: Int,
): Function2<kotlinx.coroutines.flow.FlowCollector<Any?>, kotlin.coroutines.Continuation<Unit>, Any?> {
    val block: suspend kotlinx.coroutines.flow.FlowCollector<Any?>.() -> Unit = {
        val resolver = playbackApi as StreamResolver
        val info = resolver.castController?.getStreamingInfo(mediaCode.orEmpty())
        if (info != null) emit(info)
    }
    return (block as Any) as Function2<kotlinx.coroutines.flow.FlowCollector<Any?>, kotlin.coroutines.Continuation<Unit>, Any?>
}
