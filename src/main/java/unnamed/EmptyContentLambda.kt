@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

/** The compiled form of an empty composable lambda: it emits nothing and skips when it can. */
class EmptyContentLambda(private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (!composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            composer.skipToGroupEnd()
        }
    }
}
