/*
 * Draws a small text badge: a row on a rounded container colour that holds an optional tinted icon
 * followed by caller-supplied content.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Both colours are Longs passed to Color(Long), so they are read as ARGB values.
 */
object BadgeLayouts {
    /**
     * A text badge: [icon] and then [content], [spacing] dp apart, on the [colors] container.
     * ContentWrapper restarts it with the same arguments.
     */
    @JvmStatic
    fun TextBadgeLayout(
        style: Delimiter?,
        modifier: Modifier,
        spacing: Float,
        icon: BadgeIcon?,
        content: Function2<Composer, Int, Unit>,
        colors: BadgeColors,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // A new composable lambda is built on each call and invoked at once with the caller's
        // composer and change bits, so the row is composed inside the caller's composition.
        composableLambdaInstance(-1702180352, true, @Composable {
            Row(
                modifier
                    .background(Color(colors.container), RoundedCornerShape(4.dp))
                    .padding(horizontal = 4.dp, vertical = 2.dp),
                horizontalArrangement = Arrangement.spacedBy(spacing.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With no icon the row has a single child, so the spacing never appears. With an
                // icon, spacing 4f puts 4 dp between the icon and the content.
                if (icon != null) {
                    Image(painterResource(icon.resId), null, colorFilter = ColorFilter.tint(Color(colors.content)))
                }
                // The content is called with the row's current composer and 0 as its change bits.
                content.invoke(currentComposer, 0)
            }
        }).invoke(composer, changed)
    }
}
