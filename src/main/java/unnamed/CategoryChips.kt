/*
 * Lays out the live tab's categories in a horizontally scrolling LazyRow. Each category shows as
 * clickable text of its toString and is handed to onClick when tapped. Padding comes from
 * PaddingInsets resolved against the current layout direction, and items are spaced by
 * ContentDefaults.spacingMedium.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The live tab's category row of ContentDefaults.SectionContent. */
object CategoryChips {
    /**
     * The [categories] side by side in a scrolling row inside [padding], aligned by
     * [verticalAlignment]; a tap on a category hands it to [onClick].
     */
    @JvmStatic
    fun CategoryRow(
        categories: List<*>,
        verticalAlignment: Alignment.Vertical,
        onClick: Function1<Any?, Any?>,
        modifier: Modifier?,
        padding: PaddingInsets,
        composer: Composer,
        changed: Int,
    ) = composeBody(-1510402263, composer, changed) {
        // Read here because PaddingValues.Absolute never flips for right-to-left layouts, so the
        // left and right insets are resolved from the direction instead.
        val direction = androidx.compose.ui.platform.LocalLayoutDirection.current
        LazyRow(
            modifier = modifier ?: Modifier,
            contentPadding = PaddingValues.Absolute(
                padding.leftPadding(direction).dp,
                padding.topPadding().dp,
                padding.rightPadding(direction).dp,
                padding.bottomPadding().dp,
            ),
            horizontalArrangement = Arrangement.spacedBy(ContentDefaults.spacingMedium.dp),
            verticalAlignment = verticalAlignment,
        ) {
            // No key is given, so items are identified by position when the category list changes.
            items(categories) { category ->
                Text(category.toString(), Modifier.clickable { onClick(category) })
            }
        }
    }
}
