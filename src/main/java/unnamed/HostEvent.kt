package unnamed

/** An event that tells the hosting screen of a change in its own state (e.g. large screen, landscape). */
interface HostEvent
