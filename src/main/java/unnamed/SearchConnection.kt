package unnamed

/** The connection a [SearchSession] holds: what it keeps open ([provider]). */
class SearchConnection(@JvmField val provider: Releasable)
