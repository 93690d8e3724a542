package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

/** A measured value as the server sends it: its key, label, kind, unit, its values by index and the previous day's value. */
data class StatResponse(
    val key: String,
    val label: String,
    val type: String,
    val unit: String,
    val values: List<String>,
    val previousDayValue: String,
)
