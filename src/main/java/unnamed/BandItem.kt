package unnamed

/** A band of a band list screen: its id, type, codes (band, model, A/B test group) and name. */
interface BandItem {
    val id: String
    val bandType: BandType
    val bandCode: String?
    val bandModel: String?
    val abtestGroup: String?
    val bandName: String
}
