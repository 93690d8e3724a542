// coreC: the plan page destination when no plan page URL is configured (the default plan page opens).
package unnamed

object NoPlanPageUrl
