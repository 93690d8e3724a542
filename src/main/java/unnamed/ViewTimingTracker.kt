package unnamed

/** Job 21: the view tag ids that mark when views were laid out (-1: not used). */
interface ViewTimingTracker {
    val timestampTagId: Int
    val clearTagId: Int
}
