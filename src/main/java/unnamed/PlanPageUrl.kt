package unnamed

/** The plan page destination when a plan page URL is configured: that page opens. */
data class PlanPageUrl(val url: String)
