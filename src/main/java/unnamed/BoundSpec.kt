package unnamed

/** A bound of a range: a fixed value ([FixedBoundSpec]); any other bound is open towards one [ExtremeSide] (AnimationUtils2.boundValue). */
interface BoundSpec
