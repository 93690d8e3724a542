/*
 * Composes one live channel row inside restartGroup with the composer and changed flags it was
 * given; the two texts sit side by side, centred vertically, 8dp apart.
 */
package unnamed

import androidx.compose.ui.unit.dp

/** One channel row of the live list (UiActionLambda kind 3): the channel's name and label, bold when [highlighted]. */
object ChannelRow {
    @JvmStatic
    fun content(item: LiveChannelItem, highlighted: Boolean, composer: androidx.compose.runtime.Composer, changed: Int) =
        restartGroup(-1101526101, composer, changed) {
            // The item's data is read once, and both texts below take their values from it.
            val data = item.getData()
            androidx.compose.foundation.layout.Row(
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
            ) {
                // Weight 1f gives the name all the width the type text leaves, so the type stays
                // at the row's end however long the name is.
                androidx.compose.material3.Text(
                    data.name,
                    androidx.compose.ui.Modifier.weight(1f),
                    fontWeight = if (highlighted) androidx.compose.ui.text.font.FontWeight.Bold else null,
                )
                androidx.compose.material3.Text(data.channelType)
            }
        }
}
