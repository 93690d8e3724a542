package unnamed

/** Why the player cannot go picture-in-picture: the user has not allowed it for the app. */
object PipPermissionException : Exception("picture-in-picture is not allowed for this app")
