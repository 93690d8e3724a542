package unnamed

/** Where the shorts screen's events go: its analytics tracker (ShortsViewModel.openDetail). */
val ShortsEventSender.dispatcher: AnalyticsTracker get() = analyticsTracker
