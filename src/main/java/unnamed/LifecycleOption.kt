package unnamed

/** The option of a lifecycle effect (ComposableLambdaWrapper case 19). */
interface LifecycleOption
