package unnamed

/** Holds the shorts API service that the fan calls go through. */
interface ShortsServiceHolder {
    val apiService: Any
}
