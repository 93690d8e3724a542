/*
 * A web JS event carrying one Orientation value from the webkit model.
 */
package unnamed

import com.ralromex.core.webkit.js.model.Orientation

data class OrientationChangeEvent(val orientation: Orientation) : WebJsEvent
