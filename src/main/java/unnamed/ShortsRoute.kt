package unnamed

/** A shorts player's route: the media it plays and, by its type, whether it plays, waits on an action or was switched away. */
interface ShortsRoute {
    val mediaCode: String
}
