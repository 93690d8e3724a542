package unnamed

/** Brings the shared controls' views in line with their first state (MultiPlayerFragment, after building them). */
fun InsetsPaddingState.initialize() = updateVisibility()
