package unnamed

import com.ralromex.core.domain.analytics.model.Amplitude

/**
 * A band whose list is a set of events; its band fields answer the [ApiBandItem] contract.
 */
data class Event(
    override val bandType: BandType,
    override val bandName: String,
    override val apiUrl: String?,
    override val moreUrl: String?,
    override val abtestGroup: String?,
    override val bandCode: String?,
    override val bandModel: String?,
    override val amplitude: Amplitude?,
    override val bandOrder: Int,
    @JvmField val events: List<Any?>,
) : ApiBandItem {

    override fun toString(): String {
        // The events list is printed whole, so a long list yields a long string.
        return "Event(bandType=${bandType}, bandName=${bandName}, apiUrl=${apiUrl}, moreUrl=${moreUrl}, abtestGroup=${abtestGroup}, bandCode=${bandCode}, bandModel=${bandModel}, amplitude=${amplitude}, bandOrder=${bandOrder}, events=${events})"
    }
}
