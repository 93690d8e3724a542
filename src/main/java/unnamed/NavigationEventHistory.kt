package unnamed

class NavigationEventHistory(
    private val currentItem: NavigationEvent3?,
    private val backHistory: List<NavigationEvent3>,
    private val forwardHistory: List<NavigationEvent3>,
    private val currentIndex: Int
) {
    /**
     * Creates an empty history.
     */
    constructor() : this(null, emptyList(), emptyList(), -1)

    /**
     * The merged history, built on first access and reused afterwards.
     */
    private var mergedHistoryCache: List<NavigationEvent3>? = null

    /**
     * The back history, then the current item if there is one, then the forward history.
     */
    val mergedHistory: List<NavigationEvent3>
        get() {
            // Built once per instance; the source fields are vals, so the cached list stays
            // consistent with them.
            if (mergedHistoryCache == null) {
                mergedHistoryCache = buildList {
                    addAll(backHistory)
                    if (currentItem != null) add(currentItem)
                    addAll(forwardHistory)
                }
            }
            return mergedHistoryCache!!
        }

    /**
     * Equality uses only currentIndex and the merged list, so histories that split the same items
     * differently between back, current and forward compare equal.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        // An exact class match is required, so subclass instances never equal this one.
        other?.javaClass != NavigationEventHistory::class.java -> false
        else -> {
            other as NavigationEventHistory
            currentIndex == other.currentIndex && mergedHistory == other.mergedHistory
        }
    }

    /**
     * Uses the same fields as equals, keeping equal histories' hash codes equal.
     */
    override fun hashCode(): Int = currentIndex * 31 + mergedHistory.hashCode()

    override fun toString(): String =
        "NavigationEventHistory(currentIndex=$currentIndex, mergedHistory=$mergedHistory)"
}
