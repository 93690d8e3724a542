package unnamed

/** Event sent from the web bridge to the shorts screen. */
interface ShortsUiEvent
