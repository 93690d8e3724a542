package unnamed

/** The screen state that the settings read: the playing episode's subtitles. */
data class ShortDramaPlayerUiState(val subtitle: ShortDramaSubtitleState? = null)
