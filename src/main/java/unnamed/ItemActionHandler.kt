/*
 * Two-argument callback that draws one item action row. The first argument is taken as the
 * composer, and it is passed with the captured state, modifiers, label and the flags from
 * ChangedFlags.update to ChannelUtils.itemActionRow.
 */
package unnamed

import androidx.compose.ui.Modifier

import kotlin.jvm.internal.Lambda

class ItemActionHandler(
    @JvmField val uiState: ItemUiState,
    @JvmField val controller: Modifier,
    @JvmField val onEvent: TrackState,
    @JvmField val layoutSpec: TrackSelection,
    @JvmField val label: String,
    @JvmField val modifier: ItemModifier,
    changed: Int,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    override fun invoke(o: Any?, o1: Any?) {
        val composer = o as ComposerHandle
        (o1 as Number).toInt()
        val flags = ChangedFlags.update(200065)
        ChannelUtils.itemActionRow(uiState, controller, onEvent, layoutSpec, label, modifier, composer, flags)
    }
}
