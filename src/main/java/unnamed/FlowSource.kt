package unnamed

/** The source AdRequestCoroutine 2 relays into its producer: a holder's flow, each value transformed and followed. */
class FlowSource(val holder: RelayFlowHolder)
