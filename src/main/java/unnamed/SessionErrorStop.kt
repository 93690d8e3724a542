package unnamed

/** A session error ended the reconnect (RetryPolicy.STOP): the connection goes to the disconnected state. */
object SessionErrorStop : StopRetryReason
