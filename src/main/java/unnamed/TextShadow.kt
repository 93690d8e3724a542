package unnamed

import androidx.compose.ui.graphics.Color

/** A text shadow of [blurRadius] px in the packed [color], offset by the packed x/y [offset] px. */
fun TextShadow(blurRadius: Float, color: Long, offset: Long): androidx.compose.ui.graphics.Shadow =
    androidx.compose.ui.graphics.Shadow(
        Color(color.toULong()),
        androidx.compose.ui.geometry.Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits((offset and 0xFFFFFFFFL).toInt())),
        blurRadius,
    )
