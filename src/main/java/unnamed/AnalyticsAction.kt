package unnamed

/** A request that the common web bridge (CommonJsEventInterface) hands to the screen that collects it. */
interface AnalyticsAction
