@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

/** The state holder factory's default: none until the screen provides one. */
class LocalDefaultLambda(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}
