package unnamed

/** Marks events that a collector sends at most once per session. */
interface OncePerSessionEvent
