package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

/**
 * A player menu option (CoroutineHelper.VideoQualityLabel): the item's icon and [label] in a row,
 * drawn in full when [selected], dimmed otherwise.
 */
fun ComposableLambdaFactory.optionItem(label: String, item: PlayerMenuItem, selected: Boolean, composer: Composer, changed: Int, defaults: Int) =
    restartGroup(-1101526009, composer, changed) {
        Row(
            Modifier.alpha(if (selected) 1f else 0.5f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            androidx.compose.foundation.Image(androidx.compose.ui.res.painterResource(item.iconResId), contentDescription = null)
            Text(label)
        }
    }
