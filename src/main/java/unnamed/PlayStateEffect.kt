package unnamed

/**
 * StatusBanner's effect, keyed on the media code, the playing flag and the playback state: once the preview plays, it
 * marks the banner's media as started (the flag is remembered per media code). It does not suspend.
 */
class PlayStateEffect(
    private val state: PlayerState4,
    private val started: androidx.compose.runtime.State<Any?>,
    private val completion: Any?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (state.isPlaying) {
            (started as androidx.compose.runtime.MutableState<Any?>).value = true
        }
        return Unit
    }
}
