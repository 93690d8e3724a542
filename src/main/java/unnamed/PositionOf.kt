package unnamed

import androidx.compose.ui.geometry.Offset

/** Top-left corner of the texture made for [value]. */
fun RenderSurface.positionOf(value: UiStateValue): Offset = createTexture(value).topLeft
