package unnamed

// The owners that SwitchLambda6's modes call.

/** An event that carries a payload to the host's event sink. */
class PayloadEvent(val payload: EventPayload)
