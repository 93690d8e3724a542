package unnamed

/** How a band lays out its items. */
interface BandDisplayType
