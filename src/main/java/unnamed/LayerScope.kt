package unnamed

/** The scope of a graphics layer modifier's block, as the merged lambdas name it. */
typealias LayerScope = androidx.compose.ui.graphics.GraphicsLayerScope
