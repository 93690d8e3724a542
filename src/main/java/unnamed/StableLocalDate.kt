/*
 * Wraps a LocalDate and orders instances by the wrapped date's natural order.
 */
package unnamed

import java.time.LocalDate

data class StableLocalDate(val value: LocalDate) : Comparable<StableLocalDate> {
    override operator fun compareTo(other: StableLocalDate): Int {
        return value.compareTo(other.value)
    }
}
