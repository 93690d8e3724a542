/*
 * Copies a layout's measured pixel size into two int states on each call, so composables that read
 * those states see the latest width and height.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

/** Keeps the container's measured width and height. */
class SizeCaptureLambda(private val width: MutableIntState, private val height: MutableIntState, private val kind: Int) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        width.intValue = coordinates.size.width
        height.intValue = coordinates.size.height
    }
}
