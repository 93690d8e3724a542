// The tree's ChromaPoint is Compose's colour-space WhitePoint.
package unnamed

typealias ChromaPoint = androidx.compose.ui.graphics.colorspace.WhitePoint
