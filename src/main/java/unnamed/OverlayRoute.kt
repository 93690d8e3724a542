package unnamed

// What the navigation host (ListUtils.NavHost) tells its screens: the shown screen route, the top key, and the
// effects that publish them.

/** A route shown over the entry below it (a sheet or dialog route); the host tracks whether the top is one. */
interface OverlayRoute
