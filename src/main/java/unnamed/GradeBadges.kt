/*
 * Small coloured text badges. Each GradeBadges entry passes a fixed label and colour to badge,
 * which runs the private Badge composable with the caller's composer and changed flags. FreeBadge
 * and RelatedContentBadge call Badge directly from composable code.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A content's grade and label badges, in compiled-call form (changed flags and composer first). */
object GradeBadges {
    /**
     * Each entry takes changed before composer, and badge takes them the other way round. A null
     * modifier means plain Modifier, and the last argument is ignored.
     */
    @JvmStatic fun allBadge(changed: Int, composer: Composer, modifier: Modifier?, unused: Any?) = badge(composer, changed, modifier, "ALL", Color(0xFF2CB34A))
    @JvmStatic fun age7Badge(changed: Int, composer: Composer, modifier: Modifier?, unused: Any?) = badge(composer, changed, modifier, "7", Color(0xFF2F9BE3))
    @JvmStatic fun age12Badge(changed: Int, composer: Composer, modifier: Modifier?, unused: Any?) = badge(composer, changed, modifier, "12", Color(0xFFE3B12F))
    @JvmStatic fun age15Badge(changed: Int, composer: Composer, modifier: Modifier?, unused: Any?) = badge(composer, changed, modifier, "15", Color(0xFFE3762F))
    @JvmStatic fun age19Badge(changed: Int, composer: Composer, modifier: Modifier?, unused: Any?) = badge(composer, changed, modifier, "19", Color(0xFFD7282F))
    /**
     * The exclusive, original and new badges share one colour value, so only their labels tell
     * them apart.
     */
    @JvmStatic fun exclusiveBadge(changed: Int, composer: Composer, modifier: Modifier?, unused: Any?) = badge(composer, changed, modifier, "독점", Color(0xFFFF153C))
    @JvmStatic fun originalBadge(changed: Int, composer: Composer, modifier: Modifier?, unused: Any?) = badge(composer, changed, modifier, "ORIGINAL", Color(0xFFFF153C))
    /**
     * FreeBadge below repeats this label and colour, so change both together.
     */
    @JvmStatic fun freeBadge(changed: Int, composer: Composer, modifier: Modifier?, unused: Any?) = badge(composer, changed, modifier, "FREE", Color(0xFF0FA3B1))
    @JvmStatic fun newBadge(changed: Int, composer: Composer, modifier: Modifier?, unused: Any?) = badge(composer, changed, modifier, "NEW", Color(0xFFFF153C))

    private fun badge(composer: Composer, changed: Int, modifier: Modifier?, label: String, color: Color) {
        // The cast lets a composable lambda be run as a plain function of composer and flags from
        // outside composable code.
        @Suppress("UNCHECKED_CAST")
        val content = (@Composable { Badge(modifier ?: Modifier, label, color) }) as (Composer, Int) -> Unit
        content(composer, changed)
    }
}

/** The episode list's free badge (the FREE label of [GradeBadges.freeBadge]). */
@Composable
fun FreeBadge(modifier: Modifier) = Badge(modifier, "FREE", Color(0xFF0FA3B1))

/** The episode list's related-content badge for C012 items. */
@Composable
fun RelatedContentBadge(modifier: Modifier) = Badge(modifier, "관련", Color(0xFF6B6B6B))

@Composable
private fun Badge(modifier: Modifier, label: String, color: Color) {
    // Background is applied before padding, so the colour fills the 3dp side and 1dp top and
    // bottom padding around the white 10sp bold label.
    Text(
        label,
        modifier.background(color, RoundedCornerShape(2.dp)).padding(horizontal = 3.dp, vertical = 1.dp),
        color = Color.White,
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
    )
}
