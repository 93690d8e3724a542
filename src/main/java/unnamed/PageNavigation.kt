package unnamed

/** A page a navigation row opens (ItemContentLambda variant 2). */
interface PageNavigation
