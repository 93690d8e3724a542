package unnamed

import kotlinx.coroutines.flow.first

/** Marks a collector's "no value seen yet", so the first emission is told apart from a real previous one. */
object UninitializedValue
