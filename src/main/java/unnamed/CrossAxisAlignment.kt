/*
 * A subclass returns a cross-axis position for a child of size inside space, per layout direction.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

abstract class CrossAxisAlignment {
    abstract fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int
}
