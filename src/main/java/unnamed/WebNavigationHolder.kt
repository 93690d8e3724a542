package unnamed

/** The web screen's navigation holder; the DI gives each TvingWebActivity a fresh one. */
class WebNavigationHolder
