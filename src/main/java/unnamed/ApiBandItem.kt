package unnamed

import com.ralromex.core.domain.analytics.model.Amplitude

/** A band of the band-list API: its type, name, list and more URLs, A/B group, codes, analytics and order. */
interface ApiBandItem {
    val bandType: BandType
    val bandName: String
    val apiUrl: String?
    val moreUrl: String?
    val abtestGroup: String?
    val bandCode: String?
    val bandModel: String?
    val amplitude: Amplitude?
    val bandOrder: Int
}
