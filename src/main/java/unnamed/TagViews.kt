/*
 * Composable tag pieces for band items, each taking the changed flags and the composer first. The
 * grade badge is picked by matching an AdultGrade code. The label and status texts are wrapped by
 * composeBody under fixed keys.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier

/** A band item's tags. */
object TagViews {
    /** The viewing grade's badge of [gradeCode] (a CPTG code); none for other codes. */
    @JvmStatic fun gradeTag(changed: Int, composer: Composer, modifier: Modifier?, gradeCode: String?) {
        // firstOrNull gives null for a null or unmatched code, which falls to the null branch and
        // draws nothing.
        when (AdultGrade.values().firstOrNull { it.code == gradeCode }) {
            AdultGrade.ALL -> GradeBadges.allBadge(changed, composer, modifier, null)
            AdultGrade.OVER_SEVEN -> GradeBadges.age7Badge(changed, composer, modifier, null)
            AdultGrade.OVER_TWELVE -> GradeBadges.age12Badge(changed, composer, modifier, null)
            AdultGrade.OVER_FIFTEEN -> GradeBadges.age15Badge(changed, composer, modifier, null)
            AdultGrade.OVER_NINETEEN -> GradeBadges.age19Badge(changed, composer, modifier, null)
            null -> Unit
        }
    }

    /** The start and end labels, where present. */
    @JvmStatic fun labelTags(changed: Int, composer: Composer, modifier: Modifier?, startLabel: String?, endLabel: String?) =
        composeBody(1538722869, composer, changed) {
            // The row is emitted even when both labels are empty; each text appears only when it
            // is non-empty.
            Row(modifier ?: Modifier) {
                if (!startLabel.isNullOrEmpty()) Text(startLabel)
                if (!endLabel.isNullOrEmpty()) Text(endLabel)
            }
        }

    /** The item's status, where present; highlighted when [selected]. */
    @JvmStatic fun statusTag(changed: Int, composer: Composer, modifier: Modifier?, status: String?, selected: Boolean) =
        composeBody(1538808367, composer, changed) {
            // A null weight keeps the text's default weight when the item is not selected.
            if (!status.isNullOrEmpty()) Text(status, modifier ?: Modifier, fontWeight = if (selected) androidx.compose.ui.text.font.FontWeight.Bold else null)
        }
}
