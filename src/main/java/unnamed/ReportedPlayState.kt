package unnamed

/** The playing state that the player reports in its watch log: an ad began, or the content plays again after one. */
sealed class ReportedPlayState(val logType: AnalyticsContext)

data object AdPlayingState : ReportedPlayState(AnalyticsContext.AD_START)

data object ContentPlayingState : ReportedPlayState(AnalyticsContext.AD_END)
