package unnamed

/** Marker of the events shown to the user as a notification. */
interface Notification2
