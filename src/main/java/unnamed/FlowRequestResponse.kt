package unnamed

/** A [FlowRequestOwner]'s answer (emitted whole), with its [body]. */
open class FlowRequestResponse(val body: Any?)
