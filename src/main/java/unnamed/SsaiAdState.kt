package unnamed

/** A state of the server-side inserted ad in the player (started, paused, ended, ...). */
sealed class SsaiAdState
