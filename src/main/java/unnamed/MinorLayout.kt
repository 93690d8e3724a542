package unnamed

/** The input of a layout key's conversion. */
interface MinorLayout
