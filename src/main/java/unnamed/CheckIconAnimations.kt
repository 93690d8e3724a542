package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.Color

/** The animations the checkbox icon runs when its selection changes: the tint and the mark's alpha. */
object CheckIconAnimations {
    @JvmField val colorSpec: AnimationSpec<Color> = tween(durationMillis = 200)
    @JvmField val alphaSpec: AnimationSpec<Float> = tween(durationMillis = 200)
}
