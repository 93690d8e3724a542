package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

/** One value of a [StatResponse], ready to show. */
data class StatItem(
    val key: String,
    val label: String,
    val type: String,
    val unit: String,
    val value: String,
    val previousDayValue: String,
)
