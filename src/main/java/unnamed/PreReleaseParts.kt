package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// The parts that ComposeLayoutKt's composables call: the pre-release detail's title, badges and leading mark, and
// the composition local through which the purchase button sends its message.

/** The pre-release detail's parts. */
object PreReleaseParts {
    /** The meta text over the title, when there is one. */
    @JvmStatic fun titleLabel(metaText: String?, composer: Composer, changed: Int) =
        composeBody(-2020515677, composer, changed) { if (!metaText.isNullOrEmpty()) Text(metaText) }

    /** The mark before a section title. */
    @JvmStatic fun leadingIcon(changed: Int, composer: Composer) =
        composeBody(1453194924, composer, changed) { Box(Modifier.size(4.dp, 16.dp).background(Color.Red)) }

    /** The title as its image. */
    @JvmStatic fun titleImage(changed: Int, composer: Composer, modifier: Modifier?, imageUrl: String) =
        composeBody(-56853896, composer, changed) { coil.compose.AsyncImage(imageUrl, null, modifier ?: Modifier) }

    /** The original and exclusive badges, as asked. */
    @JvmStatic fun statusBadges(original: Boolean, exclusive: Boolean, composer: Composer, changed: Int) =
        composeBody(-56979917, composer, changed) {
            Row {
                if (original) GradeBadges.originalBadge(0, currentComposer, null, null)
                if (exclusive) GradeBadges.exclusiveBadge(0, currentComposer, null, null)
            }
        }
}
