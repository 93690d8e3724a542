package unnamed

import androidx.compose.runtime.Composer

/** Holds the composable ComposeLambda kind 0 renders with the long value it is handed. */
class TimedContentHolder(@JvmField val content: Function3<Long, Composer, Int, Unit>)
