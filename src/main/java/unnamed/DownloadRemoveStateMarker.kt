package unnamed

/** A state whose download can only be removed, or resumed when [canResume] (the download menu offers those). */
interface DownloadRemoveStateMarker {
    val canResume: Boolean
}
