package unnamed

/** A banner band's tile of one category (main, event, ...), holding its banner. */
interface CategoryProvider {
    val data: BannerData
}
