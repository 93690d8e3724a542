/*
 * Adapts untyped Function1 callbacks to Compose's global-position and size-change modifiers,
 * casting each one to the parameter type that its modifier delivers.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize

/** Layout callbacks: the compiled lambdas take the layout coordinates, or the boxed IntSize. */
@Suppress("UNCHECKED_CAST")
object LayoutCallbacks {
    /**
     * The callback gets the node's layout coordinates each time its global position may have
     * changed, and its return value is dropped.
     */
    @JvmStatic fun onPositioned(modifier: Modifier, onPositioned: Function1<*, *>): Modifier =
        modifier.onGloballyPositioned { (onPositioned as (LayoutCoordinates) -> Any?).invoke(it) }
    /**
     * The callback gets the new IntSize, in pixels, boxed for the untyped function, and its return
     * value is dropped.
     */
    @JvmStatic fun onSizeChanged(modifier: Modifier, onSizeChanged: Function1<*, *>): Modifier =
        modifier.onSizeChanged { (onSizeChanged as (IntSize) -> Any?).invoke(it) }
}
