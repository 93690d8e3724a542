/*
 * LiveItem band that carries an ad URL and an optional out-stream ad. All link and analytics
 * properties of LiveItem return null for it.
 */
package unnamed

import com.ralromex.core.domain.analytics.model.Amplitude

data class VaLineAd(
    override val bandType: BandType,
    override val bandName: String,
    override val bandOrder: Int,
    val adUrl: String?,
    val outStreamAd: OutStreamAdVo?
) : LiveItem {
    override val imageUrl: String? get() = null
    override val clickUrl: String? get() = null
    override val impressionUrl: String? get() = null
    override val trackingUrl: String? get() = null
    override val landingUrl: String? get() = null
    override val analyticsEvent: Amplitude? get() = null

    /** This band with the out-stream ad fetched from its adUrl. */
    fun copyWithOutStreamAd(outStreamAd: OutStreamAdVo): VaLineAd = copy(outStreamAd = outStreamAd)
}
