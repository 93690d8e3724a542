/*
 * Passes each layout position the title receives on to onPositioned.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.ui.layout.LayoutCoordinates

/** Hands the title's layout coordinates on. */
class PositionCallback(private val onPositioned: (Any?) -> Unit, private val kind: Int) : (LayoutCoordinates) -> Unit {
    /**
     * The coordinates reach onPositioned typed as Any?, so the receiver must cast them.
     */
    override fun invoke(coordinates: LayoutCoordinates) = onPositioned(coordinates)
}
