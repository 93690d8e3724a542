package unnamed

/** Why the player cannot go picture-in-picture: the device has no such feature. */
object PipFeatureMissingException : Exception("picture-in-picture is not supported on this device")
