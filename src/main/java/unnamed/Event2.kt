package unnamed

import com.ralromex.core.domain.analytics.model.Amplitude

/**
 * Fields are JVM fields, yet the interface getters are still overridden explicitly so the
 * interface contract returns these stored values.
 */
data class Event(
    @JvmField val bandType: BandType,
    @JvmField val bandName: String,
    @JvmField val apiUrl: String?,
    @JvmField val moreUrl: String?,
    @JvmField val abtestGroup: String?,
    @JvmField val bandCode: String?,
    @JvmField val bandModel: String?,
    @JvmField val amplitude: Amplitude?,
    @JvmField val bandOrder: Int,
    @JvmField val events: List<Any?>,
) : AdItem2 {

    override fun getBandType(): BandType {
        return bandType
    }

    override fun getBandName(): String {
        return bandName
    }

    override fun getBandCode(): String? {
        return bandCode
    }

    override fun getAbtestGroup(): String? {
        return abtestGroup
    }

    override fun getBandModel(): String? {
        return bandModel
    }

    override fun getBandOrder(): Int {
        return bandOrder
    }

    override fun getAmplitude(): Amplitude? {
        return amplitude
    }

    override fun getApiUrl(): String? {
        return apiUrl
    }

    override fun getMoreUrl(): String? {
        return moreUrl
    }

    override fun toString(): String {
        // The events list is printed whole, so a long list yields a long string.
        return "Event(bandType=${bandType}, bandName=${bandName}, apiUrl=${apiUrl}, moreUrl=${moreUrl}, abtestGroup=${abtestGroup}, bandCode=${bandCode}, bandModel=${bandModel}, amplitude=${amplitude}, bandOrder=${bandOrder}, events=${events})"
    }
}
