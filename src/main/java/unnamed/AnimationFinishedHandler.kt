package unnamed

/**
 * Completion of LambdaDispatcher kind 26's animation job: [onFinished] runs once the job ends, finished
 * or cancelled. [kind] is the R8-merged handler's case (1).
 */
class AnimationFinishedHandler(
    private val seekState: androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>,
    private val onFinished: () -> Any?,
    private val kind: Int,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        onFinished()
    }
}
