/*
 * Returns true only when the player's playback is an HlsSource whose source() is a DrmSource; a
 * null playback gives false.
 */
package unnamed

object PlaybackCheckLambda : Function1<Con, Boolean> {
    override fun invoke(value: Con): Boolean {
        val playback = value.player().playback()
        return playback != null && playback is HlsSource && playback.source() is DrmSource
    }
}
