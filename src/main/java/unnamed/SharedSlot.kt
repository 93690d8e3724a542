package unnamed

/** The slot that AppLogging's companion shares. */
interface SharedSlot
