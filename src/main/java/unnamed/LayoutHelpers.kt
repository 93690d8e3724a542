package unnamed

import androidx.compose.ui.draw.shadow
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth

/** The node-hash and spacer steps under the layout helpers' name. */
object LayoutHelpers {
    @JvmStatic fun setKeyHash(hash: Int, composer: Composer, block: Any?, target: Composer) = NodeUpdater.set(target, hash, block)
    @JvmStatic fun setCompositeKeyHash(hash: Int, composer: Composer, block: Any?, target: Composer) = NodeUpdater.set(target, hash, block)
    @JvmStatic fun spacer(composer: Composer, modifier: androidx.compose.ui.Modifier) = SpacerKt.spacer(composer, modifier)
    @JvmStatic fun fillSize(modifier: androidx.glance.GlanceModifier): androidx.glance.GlanceModifier = modifier.fillMaxSize()
    @JvmStatic fun fillWidth(modifier: androidx.glance.GlanceModifier): androidx.glance.GlanceModifier = modifier.fillMaxWidth()
    /** A thumbnail loaded from the image URL [source]; the changed flags and the placeholder colour are not used. */
    @JvmStatic
    fun thumbnail(changed: Int, placeholderColor: Long, composer: Composer, modifier: androidx.compose.ui.Modifier?, source: String?) {
        val content: @androidx.compose.runtime.Composable () -> Unit = {
            coil.compose.AsyncImage(model = source, contentDescription = null, modifier = modifier ?: androidx.compose.ui.Modifier)
        }
        restartGroup(-1101525160, composer, 0, content)
    }

    /** Modifier.shadow with packed colours; mask bit 2 leaves the shape rectangular, bits 8 and 16 the ambient and spot colours at the default; it clips when raised. */
    @JvmStatic
    fun shadow(modifier: androidx.compose.ui.Modifier, elevation: Float, shape: androidx.compose.ui.graphics.Shape?, ambientColor: Long, spotColor: Long, mask: Int): androidx.compose.ui.Modifier {
        val resolvedShape = if (mask and 2 != 0 || shape == null) androidx.compose.ui.graphics.RectangleShape else shape
        val ambient = if (mask and 8 != 0) androidx.compose.ui.graphics.DefaultShadowColor else androidx.compose.ui.graphics.Color(ambientColor.toULong())
        val spot = if (mask and 16 != 0) androidx.compose.ui.graphics.DefaultShadowColor else androidx.compose.ui.graphics.Color(spotColor.toULong())
        return modifier.shadow(androidx.compose.ui.unit.Dp(elevation), resolvedShape, elevation > 0f, ambient, spot)
    }
}
