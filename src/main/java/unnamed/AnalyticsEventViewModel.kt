package unnamed

/** The view model of a screen that only logs its analytics events (the back-office popup). */
class AnalyticsEventViewModel(val eventTracker: AnalyticsEventCollector) : androidx.lifecycle.ViewModel()
