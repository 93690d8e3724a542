package unnamed

// Names that the p10_2 files use and no file held (events, owners).

/** The two events a screen's owner emits into its event flow (see EmitContinuation17). */
object PrimaryEvent
