package unnamed

/** One parameter change that a [RecompositionEvent] lists. */
class ParameterChange
