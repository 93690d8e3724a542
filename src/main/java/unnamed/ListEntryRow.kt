package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A list entry's row (ListItemContent case 0, the bookmark list): the entry; a tap hands it to [onClick]. */
object ListEntryRow {
    @JvmStatic
    fun draw(entry: ListEntry, onClick: Function1<Any?, Any?>, modifier: Modifier?, composer: Composer, changed: Int) {
        restartGroup(-1720000031, composer, changed) {
            Row((modifier ?: Modifier).fillMaxWidth().clickable { onClick.invoke(entry) }.padding(horizontal = 16.dp, vertical = 12.dp)) {
                Text(if (entry is TitledItem) entry.title else entry.toString())
            }
        }
    }
}
