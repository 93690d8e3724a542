package unnamed

/**
 * Repeat and flex intervals, in milliseconds.
 */
public class PeriodicityInfo(
    /** The repeat interval in milliseconds. */
    val repeatIntervalMillis: Long,
    /** The flex interval in milliseconds. */
    val flexIntervalMillis: Long,
) {
    /**
     * Both intervals must match, and the exact class is compared, so a subclass instance never
     * equals a base instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as PeriodicityInfo
        return other.repeatIntervalMillis == repeatIntervalMillis &&
            other.flexIntervalMillis == flexIntervalMillis
    }

    override fun hashCode(): Int {
        // Combines both intervals, so objects that are equal always hash alike.
        return 31 * repeatIntervalMillis.hashCode() + flexIntervalMillis.hashCode()
    }

    override fun toString(): String {
        return "PeriodicityInfo{repeatIntervalMillis=$repeatIntervalMillis, flexIntervalMillis=$flexIntervalMillis}"
    }
}
