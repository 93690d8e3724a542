package unnamed

/** An activity laid out for wide screens (more grid columns). */
interface WideLayoutActivity
