// The parts that ComposeLambda4's cases call: the menu text sizes, the animated content item and the inset padding.
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** The menu texts' sizes: the primary, secondary and tertiary styles. */
enum class MenuTextSize { PRIMARY, SECONDARY, TERTIARY }

object MenuTextDefaults {
    @JvmField val style: TextStyle = TextStyle.Default
}

/** Content shown and hidden with its visibility state. */
object VisibilityAnimations {
    @JvmStatic fun AnimatedBlock(
        visibility: MutableTransitionState<Boolean>, modifier: Modifier?, enter: EnterTransition, exit: ExitTransition, label: String?,
        content: ComposableLambda, composer: Composer, changed: Int,
    ) = composeBody(512055923, composer, changed) {
        AnimatedVisibility(visibility, modifier ?: Modifier, enter, exit, label ?: "AnimatedVisibility") {
            content.invoke(this, currentComposer, 0)
        }
    }
}

/** A content item's image and badge text, as the animated block shows it. */
class AnimatedItemContent(private val item: ContentItem, private val kind: Int) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) = composeBody(512055924, composer, changed) {
        Column {
            coil.compose.AsyncImage(item.imageUrl, item.description)
            if (item.badgeText != null) Text(item.badgeText)
        }
    }
}

/** Padding by inset values. */
object InsetModifiers {
    @JvmStatic fun withInsets(modifier: Modifier, insets: PaddingValues): Modifier = modifier.padding(insets)
}
