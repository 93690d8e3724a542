package unnamed

/** A state of the catalogue screen that AnalyticsViewModel holds and logs (its first one is [InitialScreenState]). */
interface AnalyticsLogState
