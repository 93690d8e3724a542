package unnamed

/** The live band answer: its result, null when the server sent none. */
class LiveBandResponse(@JvmField val result: Any?)
