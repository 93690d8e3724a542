package unnamed

import kotlinx.coroutines.CoroutineScope

class PlaybackSeekCoroutine(
    val player: androidx.media3.common.Player,
    val position: Int,
    val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Mode 0 always seeks; any other mode skips the seek when already at that position.
        when (mode) {
            0 -> player.seekTo(position.toLong())
            // Only moves when the player is not already at the requested position.
            else -> if (player.currentPosition != position.toLong()) {
                player.seekTo(position.toLong())
            }
        }
    }
}
