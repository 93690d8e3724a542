package unnamed

/** A downloaded file played from the device. */
data object LocalMediaType : MediaType()
