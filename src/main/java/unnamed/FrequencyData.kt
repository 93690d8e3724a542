@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

/** What a frequency entry shows: title and two counts, image and type, subtitle, broadcaster and schedule. */
data class FrequencyData(
    val title: String,
    val firstStat: Int,
    val secondStat: Int,
    val imageUrl: String?,
    val typeCode: String?,
    val subtitle: String,
    val broadcaster: String?,
    val scheduleText: String?,
)
