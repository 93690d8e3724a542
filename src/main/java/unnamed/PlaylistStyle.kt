package unnamed

/** The style of a playlist (case 27). */
interface PlaylistStyle
