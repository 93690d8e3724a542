package unnamed

/**
 * As a data class, two scopes are equal when their shimmer values are equal.
 */
data class TvingSkeletonScopeImpl(
/**
 * Provides access to the shimmer capabilities used by the skeleton rendering.
 */
val shimmer: PagedItems)
