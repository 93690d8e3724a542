package unnamed

/** A scroll item's state (ComposableBlock case 2). */
interface ScrollItemState
