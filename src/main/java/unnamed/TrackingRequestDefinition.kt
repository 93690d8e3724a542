package unnamed

/** Type 8's target: the definition of a tracking request. */
interface TrackingRequestDefinition
