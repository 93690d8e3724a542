package unnamed

/** A band's title as its row or pager shows it; kind tells the title styles apart. */
data class BandTitle(val text: String, val kind: Int)
