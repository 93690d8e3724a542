package unnamed

/** The page asked for the safe-area insets. */
data object SafeAreaRequestEvent : AnalyticsAction, KboEvent
