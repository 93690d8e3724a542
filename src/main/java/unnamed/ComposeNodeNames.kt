// More names the compiled layouts use for Compose's Updater steps (NodeUpdater).
package unnamed

import androidx.compose.ui.draw.shadow
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth

typealias Updaters = ComposeUpdater
typealias LayoutNodeUpdates = ComposeUpdater

object ComposeUpdater {
    @JvmStatic fun set(composer: Composer, value: Any?, block: Any?) = NodeUpdater.set(composer, value, block)

    /** The key hash is already applied by [set]; these steps have nothing left to update. */
    @JvmStatic fun flushKeyHash(composer: Composer) = NodeUpdater.updateKeyHash(composer)
    @JvmStatic fun init(composer: Composer) = NodeUpdater.updateKeyHash(composer)
    @JvmStatic fun commit(composer: Composer) = NodeUpdater.updateKeyHash(composer)
    @JvmStatic fun applyPending(composer: Composer) = NodeUpdater.updateKeyHash(composer)
    @JvmStatic fun applyCompositeKeyHash(composer: Composer) = NodeUpdater.updateKeyHash(composer)
    @JvmStatic fun applyKeyHash(composer: Composer) = NodeUpdater.updateKeyHash(composer)
}

/** The composite key hash step of a node: set when inserting or when the remembered hash differs. */
object NodeHelpers {
    @JvmStatic fun setKeyHashIfChanged(hash: Int, composer: Composer, block: Any?, target: Composer) = NodeUpdater.set(target, hash, block)
    @JvmStatic fun setKeyHash(hash: Int, composer: Composer, block: Any?, target: Composer) = NodeUpdater.set(target, hash, block)
    @JvmStatic fun setCompositeKeyHash(hash: Int, composer: Composer, block: Any?, target: Composer) = NodeUpdater.set(target, hash, block)
    @JvmStatic fun endAndSpace(composer: Composer, endNode: Boolean, modifier: androidx.compose.ui.Modifier, height: Float, target: Composer) =
        ComposeShortcuts.endNodeWithSpacer(composer, endNode, modifier, height, target)
    @JvmStatic fun endNodeWithSpacer(composer: Composer, endNode: Boolean, modifier: androidx.compose.ui.Modifier, height: Float, target: Composer) =
        ComposeShortcuts.endNodeWithSpacer(composer, endNode, modifier, height, target)
}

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

object UiNodeFactory {
    @JvmField val create: Function0<*> = NodeFactories.CONSTRUCTOR
}
