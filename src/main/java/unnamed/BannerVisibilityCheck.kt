/*
 * Answers on each invocation whether the banner shows, reading the current flag and player state
 * values at call time.
 */
package unnamed

class BannerVisibilityCheck(
    val imageUrl: String?,
    val enabledFlag: MutableState<Boolean>,
    val enabled: Boolean,
    playerState: MutableState<AdPlayerState?>,
    val settings: MediaInfo2,
) : Function0<Boolean> {
    val playerState: ValueProvider2<AdPlayerState?> = playerState

    /**
     * A null or empty URL gives false, and so does a null player state or any state other than the
     * three listed.
     */
    override fun invoke(): Boolean = !imageUrl.isNullOrEmpty() && enabledFlag.value && enabled && playerState.value.let {
        (it == PlaybackPaused || it == PlaybackLoading || it == PlaybackFinished) && !settings.type.isDecimalType
    }
}
