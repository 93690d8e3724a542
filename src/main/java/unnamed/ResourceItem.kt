/*
 * Draws one full-width clickable row inside a restart group, with the service's string taking the
 * spare width beside the entry's string, 8dp apart.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A resource row: the service and the entry; a tap runs [onClick]. */
object ResourceItem {
    @JvmStatic
    fun resourceRow(service: Service2, entry: ResourceEntry, onClick: Function0<*>, composer: Composer, changed: Int) {
        restartGroup(-1720000008, composer, changed) {
            // The modifier applies clickable before padding, so the whole row, including its 16dp
            // padding, responds to taps.
            Row(Modifier.fillMaxWidth().clickable { onClick.invoke() }.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(service.toString(), Modifier.weight(1f))
                Text(entry.toString())
            }
        }
    }
}
