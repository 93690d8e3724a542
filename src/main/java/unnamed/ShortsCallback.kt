package unnamed

/**
 * The shorts screen's compiled callbacks over its fragment, one body per kind: 0 the identity
 * verification came back confirmed (the feed loads again under the verified profile, as the
 * short-drama player retries its media), 1 the mirroring notice was dismissed (playback stays
 * paused), 2 a back press (the screen closes, as its back button does).
 */
class ShortsCallback(private val fragment: ShortsFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.reloadPages()
            1 -> fragment.pausePlayer(true)
            else -> PlayerLifecycleHelper.navigateBackOrClose(fragment)
        }
    }
}
