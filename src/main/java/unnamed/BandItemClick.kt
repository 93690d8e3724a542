package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

/** The item click of a band row: reports the clicked index to [onClick]. */
fun bandItemClick(band: MultiBand, position: Int, onClick: (Int) -> Unit): (Int) -> Unit = { index -> onClick(index) }
