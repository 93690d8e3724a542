// coreC: the plan page destination when no plan page URL is configured (the default plan page opens).
package unnamed

object NoPlanPageUrl

/** The plan page destination when a plan page URL is configured: that page opens. */
data class PlanPageUrl(val url: String)
