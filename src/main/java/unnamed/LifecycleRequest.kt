package unnamed

/** What a lifecycle observer effect asks for (ComposableLambdaWrapper case 17). */
interface LifecycleRequest
