package unnamed

/**
 * The content of SwitchLambda5 kind 0's AnimatedVisibility (named apart from the list ContentLambda):
 * draws the captured composable inside the visibility scope.
 */
class ScopedContentLambda(private val content: ComposableLambda, private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        content.invoke(composer as androidx.compose.runtime.Composer, 0)
        return Unit
    }
}
