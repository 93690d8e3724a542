package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size

// Compose's Updater.set on a node being composed: the value is applied when inserting or when it changed.

@Suppress("UNCHECKED_CAST")
object NodeUpdater {
    @JvmStatic
    fun set(composer: Composer, value: Any?, block: Any?) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block as Function2<Any?, Any?, Unit>)
        }
    }

    /** The key hash is already applied by [set]; nothing is left to update. */
    @JvmStatic
    fun updateKeyHash(composer: Composer) = Unit

    /** A painter drawn at [size] inside [padding] dp, tinted with the packed [tint] colour. */
    @JvmStatic
    fun drawPainter(
        painter: androidx.compose.ui.graphics.painter.Painter, description: String?, size: androidx.compose.ui.unit.DpSize, modifier: Modifier,
        background: Long, tint: Long, padding: Float, composer: Composer, changed: Int, defaults: Int,
    ) = androidx.compose.runtime.internal.composableLambdaInstance(429823394, true) @androidx.compose.runtime.Composable {
        androidx.compose.foundation.Image(
            painter, description, modifier.padding(androidx.compose.ui.unit.Dp(padding)).size(size),
            colorFilter = androidx.compose.ui.graphics.ColorFilter.tint(androidx.compose.ui.graphics.Color(tint.toULong())),
        )
    }.invoke(composer, changed or 1)

    @JvmStatic fun updateNode(composer: Composer, value: Any?, block: Any?) = set(composer, value, block)
    @JvmStatic fun reconcileNode(composer: Composer) = updateKeyHash(composer)
    @JvmStatic fun applyKeyHash(composer: Composer) = updateKeyHash(composer)
    @JvmStatic fun applyPending(composer: Composer) = updateKeyHash(composer)
    @JvmStatic fun syncNode(composer: Composer) = updateKeyHash(composer)
    @JvmStatic fun markChanged(composer: Composer) = updateKeyHash(composer)
    @JvmStatic fun updateDefaults(composer: Composer) = updateKeyHash(composer)
    @JvmStatic fun setCompositeKeyHash(composer: Composer, hash: Int) = set(composer, hash, NodeSetters.setCompositeKeyHash)
}
