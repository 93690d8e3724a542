/*
 * Pairs lower and upper values of type T without checking their order.
 */
package unnamed

data class ApproximationBounds<T>(
    val lower: T,
    val upper: T
)
