package unnamed

/** A marker that the merged holder and helper classes carry; it declares no members. */
interface ComponentMarker
