package unnamed

/** A scroll item's model (ComposableBlock case 2). */
interface ScrollItemModel
