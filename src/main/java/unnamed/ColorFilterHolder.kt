package unnamed

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.ColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** A tint colour filter from a packed colour and a blend-mode number (same order as android BlendMode), holding the platform filter. */
class ColorFilterHolder(@JvmField val color: Long, @JvmField val blendMode: Int) {
    @JvmField val colorFilter: ColorFilter = BlendModeColorFilter(Color(color.toULong()).toArgb(), BlendMode.values()[blendMode])
}
