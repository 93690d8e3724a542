package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.spring

/** The animated value DownloadSuspendLambda 3 moves to its target (Compose's Animatable). */
typealias AnimatedValue = Animatable<Any?, AnimationVector>

/** The animation the value moves with: Compose's default spring. */
object Threshold {
    @JvmField
    val DEFAULT: AnimationSpec<Any?> = spring()
}
