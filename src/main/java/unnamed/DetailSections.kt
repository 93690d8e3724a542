/*
 * Each function builds a composable lambda and invokes it right away with the caller's composer
 * and its changed flags with bit 1 set. A null modifier falls back to the plain Modifier.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The parts of the short drama's detail sheet (ComposeSwitchLambda kind 4), in compiled-call form:
 * its label badges, its titles and its description.
 */
object DetailSections {
    /** The grade and label badges that [labels] marks, in grade, original, exclusive, new order. */
    @JvmStatic
    fun header(labels: ShortDramaLabelState, modifier: Modifier?, composer: Composer, changed: Int) {
        // Each flag is checked on its own, so several badges can show together. For example,
        // isGrade15 and isNew both true give the 15 badge, then the new badge, 4 dp apart.
        val content = @Composable {
            Row(modifier ?: Modifier, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // The composer inside the Row, which every GradeBadges call takes as an argument
                // along with flags 0 and two nulls.
                val c = androidx.compose.runtime.currentComposer
                if (labels.isAll) GradeBadges.allBadge(0, c, null, null)
                if (labels.isGrade7) GradeBadges.age7Badge(0, c, null, null)
                if (labels.isGrade12) GradeBadges.age12Badge(0, c, null, null)
                if (labels.isGrade15) GradeBadges.age15Badge(0, c, null, null)
                // The 18 badge is drawn by this file's GradeLabel rather than GradeBadges: "18" in
                // white on the given red.
                if (labels.isGrade18) GradeLabel("18", Color(0xFFD7282F))
                if (labels.isGrade19) GradeBadges.age19Badge(0, c, null, null)
                if (labels.isOriginal) GradeBadges.originalBadge(0, c, null, null)
                if (labels.isOnly) GradeBadges.exclusiveBadge(0, c, null, null)
                if (labels.isNew) GradeBadges.newBadge(0, c, null, null)
            }
        }
        (content as (Composer, Int) -> Unit)(composer, changed or 1)
    }

    /** The title over the subtitle; an empty one is left out. */
    @JvmStatic
    fun titles(changed: Int, composer: Composer, modifier: Modifier?, title: String, subtitle: String) {
        // Each text is skipped when its string is empty, so an empty title puts the subtitle on
        // top, and two empty strings leave an empty Column.
        val content = @Composable {
            Column(modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(2.dp)) {
                if (title.isNotEmpty()) Text(title, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                if (subtitle.isNotEmpty()) Text(subtitle, color = Color(0xFFA3A3A3), fontSize = 14.sp)
            }
        }
        (content as (Composer, Int) -> Unit)(composer, changed or 1)
    }

    /** The description text under the titles. */
    @JvmStatic
    fun description(labels: ShortDramaLabelState, description: String, modifier: Modifier?, composer: Composer, changed: Int) {
        val content = @Composable {
            // A 21 sp line height on 14 sp text gives one-and-a-half line spacing.
            Text(
                description,
                modifier ?: Modifier,
                color = Color(0xFFD9D9D9),
                fontSize = 14.sp,
                lineHeight = 21.sp,
            )
        }
        (content as (Composer, Int) -> Unit)(composer, changed or 1)
    }
}

/**
 * A small badge: 10 sp bold white text on a 2 dp rounded box, padded 3 dp left and right and 1 dp
 * top and bottom.
 */
@Composable
private fun GradeLabel(label: String, color: Color) {
    Text(
        label,
        Modifier.background(color, RoundedCornerShape(2.dp)).padding(horizontal = 3.dp, vertical = 1.dp),
        color = Color.White,
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
    )
}
