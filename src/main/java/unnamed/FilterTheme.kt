package unnamed

/** A filter section's look. */
interface FilterTheme
