package unnamed

/** A band of the home screen as the UI shows it. */
interface BandModel {
    val id: String
    val title: String
    val bandType: BandType2
    val abtestGroup: String?
    val bandCode: String?
    val bandModel: String?
}
