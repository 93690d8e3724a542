/*
 * Runs one suspending animation step on an AnimationStateHolder chosen by variant; any value
 * outside 0 to 2 awaits the scale animation.
 */
package unnamed

class PlaybackLambda(
    private val variant: Int,
    private val owner: AnimationStateHolder,
) {
    suspend fun run() {
        when (variant) {
            0 -> owner.scaleAnimation.animateTo(1.0f)
            // The size and opening flag are cleared only after animateTo resumes, so a cancelled
            // animation leaves them unchanged.
            1 -> {
                owner.offsetAnimation.animateTo(IntOffset.Zero)
                owner.lastSize = IntSize.Zero
                owner.isOpening = false
            }
            2 -> owner.offsetAnimation.awaitFinish()
            3 -> owner.scaleAnimation.awaitFinish()
            else -> owner.scaleAnimation.awaitFinish()
        }
    }
}
