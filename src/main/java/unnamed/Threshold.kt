package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring

/** The animation the value moves with: Compose's default spring. */
object Threshold {
    @JvmField
    val DEFAULT: AnimationSpec<Any?> = spring()
}
