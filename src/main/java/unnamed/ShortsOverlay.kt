package unnamed

/** What covers a shorts page: nothing, the program chain, or the content info. */
sealed interface ShortsOverlay {
    data object None : ShortsOverlay
    data class Chain(val programId: String) : ShortsOverlay
    data class Info(val item: ShortsPageItem) : ShortsOverlay
}
