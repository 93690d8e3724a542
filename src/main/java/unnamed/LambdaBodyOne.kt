@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

/** Cached content lambdas that draw nothing of their own. */
class LambdaBodyOne(private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Unit
}
