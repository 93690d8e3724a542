package unnamed

/** The web screen's bridge holder; the DI gives each TvingWebActivity a fresh one. */
class BridgeHolder
