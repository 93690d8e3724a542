package unnamed

/** A service of a resource row (ComposableLambdaWrapper case 11). */
interface Service2
