package unnamed

/** A scroll item's style (ComposableBlock case 2). */
interface ScrollItemStyle
