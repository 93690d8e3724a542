package unnamed

/** Sorts the ad server's breaks; kind 1 orders mid-roll breaks by their offset in seconds, earliest first. */
class OrderComparator(val kind: Int) : Comparator<AdBreak> {
    override fun compare(a: AdBreak, b: AdBreak): Int = a.timeOffset.compareTo(b.timeOffset)
}
