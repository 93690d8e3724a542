package unnamed

/** A screen's state before its first load (StateViewModel's screenState). */
object InitialScreenState : AnalyticsLogState
