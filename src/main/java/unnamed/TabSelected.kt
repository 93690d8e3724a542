package unnamed

// Small names the core's files use.

/** Sent on a tab fragment's ScrollTop channel when its tab is selected. */
data object TabSelected
