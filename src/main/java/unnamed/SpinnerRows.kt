package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A row with a spinner: what is loading into the slot table is not shown yet. */
object SpinnerRows {
    @JvmStatic
    fun DrawSpinnerRow(slotTable: SlotTable, key: Any?, size: Int, extra: Any?, composer: Composer, changed: Int) {
        restartGroup(-1720000011, composer, changed) {
            Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.Center) {
                CircularProgressIndicator()
            }
        }
    }
}
