package unnamed

import androidx.compose.runtime.State

/** A source of a scale rate; TaskHandler.scale multiplies by its current [rate]. */
class RateSource(@JvmField val rate: State<Float>)
