package unnamed

/** Wraps a [SourceAction] as the event a sink sends. */
fun ActionEvent(action: SourceAction): ActionEvent = SourceActionEvent(action)
