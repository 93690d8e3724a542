package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * The wait for the media info of a playback the player fragment prepared: ends with the first
 * media info the player publishes. [request] is the prepared request; [completion] and [kind] are
 * the compiled lambda's and are not read.
 */
class MediaInfoLambda(
    private val fragment: PlayerFragment,
    private val request: Any?,
    completion: Any?,
    kind: Int,
) : suspend (CoroutineScope) -> MediaInfo2? {
    override suspend fun invoke(scope: CoroutineScope): MediaInfo2? =
        fragment.player.mediaInfoState.first { it != null }
}
