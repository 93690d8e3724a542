package unnamed

/** The header of a band. */
interface BandHeaderModel {
    val title: String?
}
