package analytics

/** The home screen a click was made on, as the click handling reports it. */
enum class AnalyticsPage {
    ALL_HOME
}
