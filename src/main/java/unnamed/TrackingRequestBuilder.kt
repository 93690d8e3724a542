package unnamed

/** Type 7's target: the builder of a tracking request. */
interface TrackingRequestBuilder
