package unnamed

/** The event type under which the home screen's back handling is registered (a tab change). */
interface TabChangeListener
