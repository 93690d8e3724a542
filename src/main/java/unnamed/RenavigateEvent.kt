package unnamed

/** Go again to the route navigated to last. */
object RenavigateEvent
