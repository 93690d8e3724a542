package unnamed

/** An event of the shorts player once its media is prepared (a view change, a seek, the player's UI state), which ShortsViewModel.onPlaybackChanged takes. */
interface Prepared
