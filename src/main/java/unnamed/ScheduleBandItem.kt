package unnamed

/** An item of a schedule band, by rank, code, title and genre. */
class ScheduleBandItem(val rank: Int?, val code: String?, val title: String?, val genre: String?)
