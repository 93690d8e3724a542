package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import com.google.android.material.slider.Slider

/** A slider and the states its collapsing header reads: its height and its scroll offset. */
class SliderHolder(
    val sizeState: MutableIntState,
    val offsetState: MutableFloatState,
) {
    lateinit var slider: Slider

    /** A restored offset, as a fraction of the measured extent, applied once the extent is known. */
    @JvmField
    var pendingOffset: Float? = null

    constructor(slider: Slider, sizeState: MutableIntState, offsetState: MutableFloatState) : this(sizeState, offsetState) {
        this.slider = slider
    }

    /** The holder restored from its saved offset fraction (ReflectiveAction kind 0); [mask] is the default-argument mask. */
    constructor(pendingOffset: Float?, mask: Int) :
        this(androidx.compose.runtime.mutableIntStateOf(0), androidx.compose.runtime.mutableFloatStateOf(0f)) {
        this.pendingOffset = pendingOffset
    }
}
