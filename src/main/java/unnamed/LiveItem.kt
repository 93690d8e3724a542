package unnamed

import com.ralromex.core.domain.analytics.model.Amplitude

/** A band of the live tab, with the ad links that an ad band fills in. */
interface LiveItem {
    val bandType: BandType
    val bandName: String
    val bandOrder: Int
    val imageUrl: String?
    val clickUrl: String?
    val impressionUrl: String?
    val trackingUrl: String?
    val landingUrl: String?
    val analyticsEvent: Amplitude?
}
