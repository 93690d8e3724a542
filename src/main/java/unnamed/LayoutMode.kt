package unnamed

/** A screen orientation that the rotation manager can request or lock (landscape or portrait). */
interface LayoutMode
