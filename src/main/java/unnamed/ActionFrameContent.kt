/*
 * Lays out an episode action card as one full-width row, vertically centred, with 12 dp gaps. The
 * image card and the title header split the width equally, and a play icon at the end calls rail
 * when clicked. The layout runs inside restartGroup under a fixed key with the caller's changed
 * bits.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The episode action card's content: the card's image, its title header, and a play button the size
 * the layout gives it that runs [rail].
 */
class ActionFrameContent(
    private val modifier: Modifier,
    private val rail: Function0<*>,
    private val item: QuickEpisodeCard,
    private val layout: QuickEpisodeStyle,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        restartGroup(-1750000003, composer, changed) {
            // The Row takes the full width of the incoming modifier, so the two weighted children
            // and the icon share that width.
            Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                // Both weight(1f) children share what the icon and the two gaps leave. For
                // example, a 360 dp row with a 24 dp icon leaves 360 - 24 - 24 = 312 dp, so each
                // child gets 156 dp.
                Box(Modifier.weight(1f)) { ComposeComponents2.ImageCard(item, layout, currentComposer, 0) }
                Column(Modifier.weight(1f)) { ComposeComponents2.TitleHeaderCard(item, currentComposer, 0) }
                // playButtonSize becomes both the width and height in dp, and clickable comes
                // after size, so the clickable area is exactly that square.
                Icon(
                    Icons.Filled.PlayArrow,
                    contentDescription = null,
                    modifier = Modifier.size(layout.playButtonSize.dp).clickable { rail.invoke() },
                )
            }
        }
    }
}
