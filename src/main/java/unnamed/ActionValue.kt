package unnamed

/** The lazily made value that carries a [ModelAction]. */
class ActionValue(@JvmField val action: ModelAction)
