package unnamed

/** A remote call still in progress. */
object ResourceLoading : Resource
