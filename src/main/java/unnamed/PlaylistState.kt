package unnamed

/** The state of a playlist (case 18). */
interface PlaylistState
