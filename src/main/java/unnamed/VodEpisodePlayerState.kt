package unnamed

/** What the episode list reads of the player: whether downloads are offered, its mode, and whether free badges are hidden. */
data class VodEpisodePlayerState(
    val isDownloadEnabled: Boolean = false,
    val mode: VodPlayerMode = VodPlayerMode.NORMAL,
    val hideFreeBadge: Boolean = false,
)
