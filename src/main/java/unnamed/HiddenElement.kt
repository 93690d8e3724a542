package unnamed

/** Marks an SVG element that is not rendered directly (only where referenced). */
interface HiddenElement
