package unnamed

/**
 * The episode list's order: the sort code the server uses for it (0 is newest first) and the order parameter of the
 * episode list request (by episode frequency, descending or ascending).
 */
enum class EpisodeOrder(val code: Int, val param: String) { Reverse(0, "frequencyDesc"), Forward(1, "frequencyAsc") }
