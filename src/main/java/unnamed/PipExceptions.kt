package unnamed

/** Why the player cannot go picture-in-picture: the device has no such feature. */
object PipFeatureMissingException : Exception("picture-in-picture is not supported on this device")

/** Why the player cannot go picture-in-picture: the user has not allowed it for the app. */
object PipPermissionException : Exception("picture-in-picture is not allowed for this app")
