package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object LabelComposables {
    /** The entry's [label] in [modifier] (the clickable 40 dp row the caller builds). */
    @JvmStatic
    fun Label(label: String, modifier: Modifier, composer: Composer, changed: Int) = restartGroup(-1101526002, composer, changed) {
        Text(label, modifier)
    }
}
