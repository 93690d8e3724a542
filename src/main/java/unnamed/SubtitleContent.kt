package unnamed

// Content lambdas (AnimatedVisibilityScope, Composer, changed) of FlowLifecycleUtils' animated blocks.

/** SubtitleText's content: the text in the given packed colour and text size, on as many lines as it needs. */
class SubtitleContent(private val color: Long, private val size: Long, private val text: String?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        TextViews.text(text ?: "", null, color, size, null, null, 0L, null, null, 0L, 0, true, 0, 0, null, null,
            composer as Composer, 0, 0, 0)
        return Unit
    }
}
