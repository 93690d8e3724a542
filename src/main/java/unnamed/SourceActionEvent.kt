package unnamed

/** The [ActionEvent] that carries a [SourceAction]. */
class SourceActionEvent(@JvmField val action: SourceAction) : ActionEvent
