package unnamed

/** What the download list shows: every download, or one program's episodes ([ProgramDetail]). */
sealed interface Selection {
    /** No program chosen: the whole list. */
    object None : Selection
}
