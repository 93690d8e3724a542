/*
 * Renders one band item as a titled message with an mm:ss duration label. Items that are not
 * TitledDataHolder render nothing. A click hands the item info built from the band, index and
 * parent index to onItemClicked.
 */
package unnamed

import androidx.compose.runtime.Composable
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.Duration.Companion.seconds

class DurationLabelRenderer(
    val multiBand: MultiBand,
    val parentItemIndex: Int,
    val labelWidth: Float,
    val onItemClicked: (Any?) -> Unit,
) {
    @Composable
    operator fun invoke(index: Int, item: TitledItem) {
        // Despite its name, this value is the item info passed to onItemClicked on click.
        val padding = ChannelUtils.createItemInfo(
            multiBand,
            multiBand.bandItemModels[index],
            index,
            parentItemIndex
        )
        val bandItem = multiBand.bandItemModels[index]
        if (bandItem is TitledDataHolder) {
            val imageUrl = bandItem.getData().imageUrl
            // Non-breaking spaces stop the title from wrapping between words.
            val title = bandItem.getData().title.replace(" ", "\u00A0", false)
            val subtitle = bandItem.getData().subtitle
            // A missing duration shows as "00:00".
            val lengthInSeconds = bandItem.getData().duration?.toInt() ?: 0
            val duration = lengthInSeconds.seconds
            // Minutes are not capped at 59: 125 s gives "02:05", and 3725 s gives "62:05".
            val minutes = duration.toLong(DurationUnit.MINUTES)
            val seconds = duration.toInt(DurationUnit.SECONDS) % 60
            val timeText = String.format(Locale.KOREA, "%02d:%02d", minutes, seconds)
            val label = bandItem.getData().label
            val hasLabelFlag = label?.flag == true
            val healthShield = { onItemClicked(padding) }

            ComposeLayoutHelper.TitledMessage(
                imageUrl,
                title,
                subtitle,
                timeText,
                labelWidth,
                hasLabelFlag,
                healthShield,
                null,
                index
            )
        }
    }
}
