@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
// Compose's Constraints functions (a value class: its JVM members are mangled -impl statics) under
// the plain names the compiled Java measure code calls. The packed form is Constraints' own Long;
// the boxed form is the Constraints object a MeasurePolicy lambda receives as Any.
package unnamed

import androidx.compose.ui.unit.Constraints

object MathUtils {
    private fun unbox(constraints: Any): Constraints = constraints as Constraints

    @JvmStatic fun minWidth(constraints: Long): Int = Constraints(constraints).minWidth
    @JvmStatic fun maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth
    @JvmStatic fun minHeight(constraints: Long): Int = Constraints(constraints).minHeight
    @JvmStatic fun maxHeight(constraints: Long): Int = Constraints(constraints).maxHeight
    @JvmStatic fun hasBoundedWidth(constraints: Long): Boolean = Constraints(constraints).hasBoundedWidth
    @JvmStatic fun hasBoundedHeight(constraints: Long): Boolean = Constraints(constraints).hasBoundedHeight
    @JvmStatic fun areEqual(first: Long, second: Long): Boolean = first == second
    @JvmStatic fun describe(constraints: Long): String = Constraints(constraints).toString()

    /**
     * Constraints.copy with Kotlin's default mask: a set bit (1 minWidth, 2 maxWidth, 4 minHeight,
     * 8 maxHeight) keeps that bound of [constraints] instead of the given value.
     */
    @JvmStatic fun copyConstraints(constraints: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, defaults: Int): Long =
        copyOf(Constraints(constraints), minWidth, maxWidth, minHeight, maxHeight, defaults).value

    /** The same copy on the boxed Constraints that a measure lambda receives. */
    @JvmStatic fun constraintsOf(constraints: Any, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, defaults: Int): Any =
        copyOf(unbox(constraints), minWidth, maxWidth, minHeight, maxHeight, defaults)

    /** The width a layout takes from boxed constraints: their maximum width. */
    @JvmStatic fun toSize(constraints: Any): Int = unbox(constraints).maxWidth

    private fun copyOf(base: Constraints, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, defaults: Int): Constraints =
        base.copy(
            minWidth = if ((defaults and 1) != 0) base.minWidth else minWidth,
            maxWidth = if ((defaults and 2) != 0) base.maxWidth else maxWidth,
            minHeight = if ((defaults and 4) != 0) base.minHeight else minHeight,
            maxHeight = if ((defaults and 8) != 0) base.maxHeight else maxHeight,
        )
}
