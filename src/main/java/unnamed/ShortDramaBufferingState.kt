package unnamed

/** The player is buffering; the page stops playback. */
data object ShortDramaBufferingState : Prepared
