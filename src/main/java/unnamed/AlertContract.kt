package unnamed

/** Marks an alert a screen is asked to show. */
interface AlertContract
