package unnamed

/** Whatever a Measurement counts for. */
interface MeasureOwner
