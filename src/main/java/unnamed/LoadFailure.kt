package unnamed

/** A load that threw: the loader's status at the time and the error. */
data class LoadFailure(val status: Any?, val error: Throwable?) : LoadResult
