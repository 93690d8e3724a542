/*
 * Renders a reflected type as text, spelling arrays of any depth as the element's name plus
 * brackets.
 */
package unnamed

import java.lang.reflect.Type

/** Renders a java.lang.reflect.Type the way Kotlin's typeOf does. */
object TypeNames {
    @JvmStatic
    fun render(type: Type): String =
        if (type is Class<*>) {
            if (type.isArray) {
                val chain = generateSequence(type) { it.componentType }
                // For int[][] the chain is int[][], int[], int, so the last name is int and the
                // count is 3, which gives int[][].
                chain.last().name + "[]".repeat(chain.count() - 1)
            } else {
                type.name
            }
        } else {
            type.toString()
        }
}
