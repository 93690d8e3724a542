package unnamed

/** The header of a band. */
interface BandHeaderModel {
    val title: String?

    /** The header's second line, image and link, where the header has them. */
    val subtitle: String? get() = null
    val imageUrl: String? get() = null
    val linkUrl: String? get() = null
}
