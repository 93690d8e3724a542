package unnamed

/** The state of a search field (ComposableLambdaWrapper case 22). */
interface SearchState
