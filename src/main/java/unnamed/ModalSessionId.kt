package unnamed

/** Identifies one modal session. */
@JvmInline
value class ModalSessionId(val value: String)
