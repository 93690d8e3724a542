package unnamed

/** An event that navigates to another screen. */
interface NavigateEvent
