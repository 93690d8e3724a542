package unnamed

// The home intro view model's content store and the jobs it starts when it is built.

/** The content lists kept for a screen, grouped by [cluster]. */
class ContentStore(val cluster: MultiCaseLambda2? = null)
