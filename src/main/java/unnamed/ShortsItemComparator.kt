package unnamed

/** Orders the episodes by their place in the series (ShortDramaEpisodeViewModel.loadEpisodes, [kind] 9). */
class ShortsItemComparator(private val kind: Int) : Comparator<ShortsItem> {
    override fun compare(a: ShortsItem, b: ShortsItem): Int = a.index.compareTo(b.index)
}
