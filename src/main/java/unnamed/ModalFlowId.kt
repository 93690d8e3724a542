package unnamed

/** Identifies the flow that a modal session belongs to. */
@JvmInline
value class ModalFlowId(val value: String)
