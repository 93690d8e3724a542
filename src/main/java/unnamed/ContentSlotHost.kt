package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * The host of a screen's content slots (ComposeContentLambda cases 0, 1 and 5): each slot it is handed
 * is composed in order when it is a composable lambda and shown when it is text.
 */
class ContentSlotHost {
    /** The slots one under another; [visible] false leaves them out. */
    fun contentWithFlag(first: Any?, visible: Boolean?, second: Any?, third: Any?, fourth: Any?, composer: Composer, changed: Int) {
        restartGroup(-1720000024, composer, changed) {
            Column(Modifier.fillMaxWidth()) {
                if (visible != false) {
                    SlotValue(first)
                    SlotValue(second)
                    SlotValue(third)
                    SlotValue(fourth)
                }
            }
        }
    }

    /** The icon and the label in a row, then the slots. */
    fun contentWithLabel(icon: SlotIcon, label: String, first: Any?, second: Any?, third: Any?, composer: Composer, changed: Int) {
        restartGroup(-1720000025, composer, changed) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Icon(painterResource(icon.iconRes), contentDescription = null)
                Text(label, Modifier.weight(1f))
                SlotValue(first)
                SlotValue(second)
                SlotValue(third)
            }
        }
    }
}
