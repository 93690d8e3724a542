package unnamed

/** One value received from a channel; null when the channel was closed. */
class ReceiveResult(val value: Any?)
