package unnamed

import androidx.compose.foundation.gestures.Orientation

/** A layout along one axis that reports its child's middle line. */
class AxisLayout(val orientation: Orientation)
