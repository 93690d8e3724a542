/*
 * Runs one of several composable bodies chosen by the integer given at construction, casting the
 * three untyped invoke arguments to what that body needs. Kinds 0 and 2 read a composer and a
 * change mask, then render or skip to the group end. Kind 3 returns a modifier instead of Unit.
 */
package unnamed

import kotlin.Unit

/** Several composable lambdas share this class; [arg2] selects which one runs. */
class ComposeLambda(
    @JvmField val arg1: Any?,
    @JvmField val arg2: Int,
) : TernaryFunction {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val captured = arg1
        // Only 0, 2 and 3 are handled here, and any other value, including 1, reaches the error
        // branch.
        when (arg2) {
            0 -> {
                val value = (p1 as LongValue).value
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // When neither bit of mask 6 is set, the value's change status is added: 4 if
                // changedLong reports a change, else 2. For example, changed = 1 becomes 5 or 3.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changedLong(value)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // The mask is shifted left three bits and cut to 0x70, so 5 gives 40 and 40
                    // and 0x70 gives 32.
                    ContentRenderer.render((captured as TimedContentHolder).content, value, composer, (changed shl 3) and 0x70)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    (captured as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                // material3's tab indicator offset (its own composed block is in
                // ComposeLambdaLibraryCopy.kt): the served modifier animates the indicator to the tab.
                val modifier = p1 as Modifier
                return with(androidx.compose.material3.TabRowDefaults) { modifier.tabIndicatorOffset(captured as androidx.compose.material3.TabPosition) }
            }

            else -> error("ComposeLambda kind $arg2 is a library lambda: see ComposeLambdaLibraryCopy.kt")
        }
    }
}
