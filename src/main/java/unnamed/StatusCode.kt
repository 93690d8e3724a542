package unnamed

/** A numeric status or close code, held as one shared instance per code. */
class StatusCode(@JvmField val code: Int)
