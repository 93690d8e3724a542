package unnamed

/** The analytics service an event is sent to. */
enum class AnalyticsTarget { AMPLITUDE, APPSFLYER, BRAZE, HACKLE }
