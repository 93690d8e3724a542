package unnamed

/**
 * The loaded image's animation effect (ComposeLambda3 case 3): an animated drawable plays while
 * [play] is set and stops otherwise; a drawable that does not animate ([animatable] null) is left as it is.
 */
class MultiStateSuspendLambda(
    private val animatable: android.graphics.drawable.Animatable?,
    private val play: Boolean,
    completion: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val drawable = animatable ?: return
        if (play) drawable.start() else drawable.stop()
    }
}
