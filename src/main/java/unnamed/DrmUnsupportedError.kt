package unnamed

/** The platform could not create the DRM session for a scheme. */
class DrmUnsupportedError(cause: Exception) : Exception(cause)
