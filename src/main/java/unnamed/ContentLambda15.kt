/*
 * Adapts a call with scope, composer and change flags to the wrapped composable lambda, adding the
 * stored index as an extra argument.
 */
package unnamed

class ContentLambda15(
    private val content: androidx.compose.runtime.internal.ComposableLambda,
    private val index: Int
) : TriFunction {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as ItemScope
        val composer = p2 as Composer
        var changed = (p3 as Number).toInt()
        // Record in the low bits whether the scope argument changed.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(scope)) 4 else 2
        }
        // Skips only when the masked flags equal 18, e.g. changed 18 (scope unchanged, plus bit
        // 16) while the composer is skipping.
        if ((changed and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            content.invoke(scope, index, composer, changed and 0xe)
        }
        return Unit
    }
}
