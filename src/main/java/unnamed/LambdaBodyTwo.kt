/*
 * A content lambda whose invoke ignores its arguments and draws nothing.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

class LambdaBodyTwo(private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Unit
}
