package unnamed

/** The detail of a playlist (case 27). */
interface PlaylistDetail
