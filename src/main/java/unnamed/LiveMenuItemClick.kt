package unnamed

/** The screen event that a live menu entry was clicked; SuspendTaskLambda5 kind 21 sends it before the entry itself. */
data object LiveMenuItemClick
