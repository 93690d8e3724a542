package unnamed

/** Delivery format of a played stream. */
enum class StreamFormat { DASH, HLS, PDL }
