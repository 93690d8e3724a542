package unnamed

/** A bound fixed at [value]. */
data class FixedBoundSpec(val value: Int) : BoundSpec
