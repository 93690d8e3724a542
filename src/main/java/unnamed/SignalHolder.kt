package unnamed

/** Case 11: the signal it sends. */
class SignalHolder(@JvmField val channel: SignalChannel)
