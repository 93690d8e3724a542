/*
 * A Kotlin entry point that forwards a row's arrangement, vertical alignment and composer state to
 * RowLayouts.measurePolicy.
 */
package unnamed

object RowLayout {
    @JvmStatic fun measurePolicy(arrangement: androidx.compose.foundation.layout.Arrangement.Horizontal, alignment: androidx.compose.ui.Alignment.Vertical, composer: Composer, changed: Int) =
        RowLayouts.measurePolicy(arrangement, alignment, composer, changed)
}
