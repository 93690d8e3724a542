package unnamed

/** The episode list's order and the sort code the server uses for it (0 is newest first). */
enum class EpisodeOrder(val code: Int) { Reverse(0), Forward(1) }
