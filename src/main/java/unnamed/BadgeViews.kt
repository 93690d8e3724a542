/*
 * Draws a band item's badge row from BadgeFlags, builds those flags from a content label, and
 * draws a watched-progress bar. badgeState turns a LabelVo into BadgeFlags, and badges then reads
 * only four of those flags.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** A band item's badges and progress. */
object BadgeViews {
    /** The badges that [flags] turn on: original, exclusive, free and new. */
    @JvmStatic fun badges(flags: BadgeFlags, modifier: Modifier?, style: TextStyle?, composer: Composer, changed: Int, defaults: Int) =
        composeBody(1538722870, composer, changed) {
            // The badge calls take this composer as an argument, so it is read once inside the
            // body.
            val c = androidx.compose.runtime.currentComposer
            Row(modifier ?: Modifier) {
                // The badges appear in a fixed order: original, exclusive, free, new. Each one is
                // drawn only when its flag is set.
                if (flags.original) GradeBadges.originalBadge(0, c, null, null)
                if (flags.only) GradeBadges.exclusiveBadge(0, c, null, null)
                // Either free flag shows the same badge. free comes from the caller, and totalFree
                // comes from the label.
                if (flags.free || flags.totalFree) GradeBadges.freeBadge(0, c, null, null)
                if (flags.newEpisode) GradeBadges.newBadge(0, c, null, null)
            }
        }

    /** The badge flags of a content's label (none without a label). */
    @JvmStatic fun badgeState(label: com.ralromex.core.domain.home.model.LabelVo?, free: Boolean, mask: Int): BadgeFlags {
        // A missing label falls back to a default LabelVo, so every flag takes LabelVo's default
        // value.
        val l = label ?: com.ralromex.core.domain.home.model.LabelVo()
        // The arguments follow BadgeFlags' constructor order. free is the caller's value, not the
        // label's, the two trailing flags are always false, and mask passes through unchanged.
        return BadgeFlags(
            l.isOriginal, l.isOnly, l.isNewEpisode, l.isQuickVod, free, l.isTotalFree, l.isPartialFree, l.isSubtitle, l.isDubbing,
            l.isGrade18, l.isGrade19, l.isTvod, false, false, mask,
        )
    }

    /** A thin bar of the watched part. */
    @JvmStatic fun progressBar(progress: ProgressValue, modifier: Modifier?, shape: Shape, height: Float, composer: Composer, changed: Int, defaults: Int) =
        composeBody(1538722871, composer, changed) {
            // The fraction is clamped to 0..1. For example, position 30 of duration 120 gives
            // 0.25, and position 150 gives 1. A duration of 0 or less gives 0 instead of dividing.
            val fraction = if (progress.duration > 0) (progress.position.toFloat() / progress.duration).coerceIn(0f, 1f) else 0f
            // A height of 0 or less falls back to 2 dp.
            LinearProgressIndicator({ fraction }, (modifier ?: Modifier).fillMaxWidth().height(if (height > 0f) height.dp else 2.dp))
        }
}
