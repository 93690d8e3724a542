package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** The action row that ItemActionHandler restarts (ChannelUtils.itemActionRow). */
object ItemActionRows {
    /**
     * A clickable row showing [label], dimmed unless [uiState] says the item is selected; a click
     * marks [trackState] active and runs [selection].
     */
    @Composable
    fun ActionRow(
        uiState: ItemUiState,
        modifier: Modifier,
        trackState: ActiveSwitch,
        selection: TrackSelection,
        label: String,
        labelModifier: ItemModifier,
    ) {
        val selected = uiState.value
        Row(
            modifier.clickable {
                trackState.setActive(true)
                selection.select()
            },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BasicText(label, labelModifier.alpha(if (selected) 1f else 0.5f))
        }
    }
}
