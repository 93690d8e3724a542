package unnamed

/** A target that DownloadSuspendLambda kind 0 hands its value to: its [handler] runs with it. */
class TimeTarget(@JvmField val handler: TimeHandler)
