package unnamed

// The plan page destination when no plan page URL is configured (the default plan page opens).

object NoPlanPageUrl
