package unnamed

/** One page of a program's episodes and whether another page follows. */
data class VodEpisodePage(val items: List<VodEpisodeItem>, val hasNext: Boolean)
