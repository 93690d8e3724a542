package unnamed

import androidx.compose.material3.AssistChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight

/** A chip row's chip: bold while [selected]; a tap hands the chip to [onClick]. */
object ChipRows {
    @JvmStatic
    fun ChipRow(selected: Boolean, chip: ChipData, onClick: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        restartGroup(-1720000020, composer, changed) {
            AssistChip(
                onClick = { onClick.invoke(chip) },
                label = { Text(chip.toString(), fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal) },
            )
        }
    }
}
