package unnamed

/** The web screen's navigation holder; the DI gives each TvingWebActivity a fresh one. */
class WebNavigationHolder

/** The web screen's bridge holder; the DI gives each TvingWebActivity a fresh one. */
class BridgeHolder
