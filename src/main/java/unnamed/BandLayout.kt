package unnamed

/** How a band lays out its items. */
enum class BandLayout { SINGLE_BAND_GRID, MULTI_BAND_HORIZONTAL }
