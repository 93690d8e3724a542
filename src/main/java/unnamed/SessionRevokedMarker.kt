package unnamed

/** The session was revoked while reconnecting: the connection logs out with [reason]. */
class SessionRevokedMarker(@JvmField val reason: TaskPriority) : StopRetryReason
