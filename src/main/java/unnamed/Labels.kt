/*
 * Gives the live detail screen solid red placeholder boxes and a theme hook. The corner mark and
 * both badges fill their area with red. The two badges share one private body, so their selected
 * flag and color argument do not change what is drawn; only the size spec does. ColorProvider
 * hands its colors and content straight to AppTheme.theme.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/** The live detail's labels and the theme provider. */
object Labels {
    /** The corner mark of a spot channel's thumbnail. */
    @JvmStatic fun CornerMark(changed: Int, defaults: Int, composer: Composer, modifier: Modifier, color: Any?) =
        composeBody(-1890156447, composer, changed) { Box(modifier.background(Color.Red)) }

    /**
     * The theme's two middle arguments are passed as null, so only the colors, the content and the
     * composition flags reach it.
     */
    @JvmStatic fun ColorProvider(colors: ThemeColors, content: ComposableLambda, composer: Composer, changed: Int) =
        AppTheme.theme(colors, null, null, content, composer, changed)

    /** The wide badge under a thumbnail. */
    @JvmStatic fun WideLabel(modifier: Modifier, selected: Boolean, size: SizeSpec, color: Any?, composer: Composer, changed: Int, defaults: Int) =
        badge(modifier, size, composer, changed)

    /** The narrow badge under a thumbnail. */
    @JvmStatic fun NarrowLabel(modifier: Modifier, selected: Boolean, size: SizeSpec, color: Any?, composer: Composer, changed: Int, defaults: Int) =
        badge(modifier, size, composer, changed)

    /**
     * DpSizes splits the packed size into a width and a height in dp, and both badges compose
     * under this one group key.
     */
    private fun badge(modifier: Modifier, size: SizeSpec, composer: Composer, changed: Int) =
        composeBody(-378325779, composer, changed) { Box(modifier.size(DpSize(DpSizes.width(size.packedSize).dp, DpSizes.height(size.packedSize).dp)).background(Color.Red)) }
}
