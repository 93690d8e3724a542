package unnamed

/** The player's media info under the second name that the player, cast and shorts code give it. */
typealias MediaInfo2 = MediaInfo
