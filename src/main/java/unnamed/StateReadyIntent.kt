package unnamed

/** The screen is showing [state]; a [BandItemState] is logged as a band click. */
class StateReadyIntent(val state: AnalyticsLogState?) : ShareEvent
