package unnamed

/** The dibbed-programs grid; the same grid as the movies', its selection set through [updateDibSet]. */
class ProgramAdapter(onClick: (WishHistoryItem) -> Unit) : DibsMovieAdapter(onClick) {
    fun updateDibSet(codes: Set<String>) = setSelection(codes)
}
