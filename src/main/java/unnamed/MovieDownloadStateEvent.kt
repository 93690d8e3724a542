package unnamed

/** A download state change, passed on to the screen as an effect. */
object MovieDownloadStateEvent : MovieInfoEvent
