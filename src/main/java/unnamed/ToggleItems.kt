package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A toggle list's row (UiActionLambda kind 1): the entry's key and its on/off state; [enabled] greys it out when false. */
object ToggleItems {
    @JvmStatic
    fun row(item: ToggleItem, enabled: Boolean, composer: Composer, changed: Int) = restartGroup(-1101526006, composer, changed) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(item.id, Modifier.weight(1f))
            androidx.compose.material3.Switch(checked = item.selected, onCheckedChange = null, enabled = enabled)
        }
    }
}
