package unnamed

/** The login source the main view model holds. */
interface LoginSource
