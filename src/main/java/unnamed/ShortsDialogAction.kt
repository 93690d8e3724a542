package unnamed

/**
 * The shorts screen's dialog button actions over its fragment (kind 3: the mirroring notice's
 * confirm button). The notice closes itself on the tap and its dismiss callback (ShortsCallback
 * kind 1) keeps playback paused, so the confirm adds nothing of its own.
 */
class ShortsDialogAction(private val fragment: ShortsFragment, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        when (kind) {
            else -> Unit
        }
    }
}
