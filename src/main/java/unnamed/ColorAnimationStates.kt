// Compose's animateColorAsState for the compiled composables (ColorAnimations): the target arrives
// as a packed colour, and a null spec means the default spring.
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

@Composable
fun animatedColorState(target: Long, spec: AnimationSpec<Color>?, label: String): State<Color> =
    animateColorAsState(Color(target.toULong()), spec ?: spring(), label)
