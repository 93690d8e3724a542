@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

/** Closes three groups in a row, each a node (true) or a replace group (false), innermost first. */
object GroupEnds {
    @JvmStatic
    fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        composer.end(first)
        composer.end(second)
        composer.end(third)
    }

    @JvmStatic fun endThree(composer: Composer, first: Boolean, second: Boolean, third: Boolean) = endGroups(composer, first, second, third)
}
