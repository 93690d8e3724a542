package unnamed

/** An entry of a resource row (ComposableLambdaWrapper case 11). */
interface ResourceEntry
