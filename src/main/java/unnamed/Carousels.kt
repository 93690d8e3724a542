/*
 * Lays out band items horizontally in two ways. row puts them in a LazyRow that can end with a
 * more item. pager shows them in a HorizontalPager, with an optional BandTitle above it. Both hand
 * each item to itemContent with the current composer and zero flags. Both show the more text only
 * when a spec is present and its visible flag is set.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import net.cj.cjhv.gs.tving.R

/** Horizontal rows of items. */
object Carousels {
    /** A row under [key] of [items], each drawn by [itemContent]; the more button, if shown, ends it. */
    @JvmStatic fun row(
        key: Any?, items: List<Any?>, itemContent: ComposableLambda, modifier: Modifier?, listState: LazyListState,
        itemKey: ((Any?, Any?) -> Any?)?, contentPadding: Float, spacing: Float, header: Any?, more: MoreButtonSpec?, footer: Any?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composeBody(-1401770032, composer, changed) {
        LazyRow(modifier ?: Modifier, listState, horizontalArrangement = Arrangement.spacedBy(spacing.dp)) {
            // When itemKey is given, its result becomes the row key, with the index used when it
            // returns null; for example, a key function returning null for the item at index 3
            // gives key 3.
            itemsIndexed(items, key = itemKey?.let { k -> { i: Int, item: Any? -> k(i, item) ?: i } }) { _, item -> itemContent.invoke(item, androidx.compose.runtime.currentComposer, 0) }
            if (more != null && more.visible) {
                // The more button is one extra lazy item after the last item, so it scrolls with
                // the row.
                item { Text(androidx.compose.ui.res.stringResource(R.string.more_see), Modifier.clickable { more.onClick() }) }
            }
        }
    }

    /** A pager over [items] (its pages repeat them), each drawn by [itemContent]; the more button, if shown, follows. */
    @JvmStatic fun pager(
        spacing: Float, title: Any?, items: List<Any?>, itemContent: ComposableLambda, modifier: Modifier?, beyondPages: Int, header: Any?,
        contentPadding: Float, pagerState: androidx.compose.foundation.pager.PagerState, startIndex: Int, more: MoreButtonSpec?,
        composer: Composer, changed: Int, defaults: Int,
    ) = composeBody(-1981900119, composer, changed) {
        Column(modifier ?: Modifier) {
            if (title is BandTitle) Text(title.text)
            // The page count comes from pagerState, not from items. page % items.size wraps
            // around, so with 3 items page 4 shows items[1]. With no items, each page draws
            // nothing instead of dividing by zero.
            androidx.compose.foundation.pager.HorizontalPager(pagerState, pageSpacing = spacing.dp) { page ->
                if (items.isNotEmpty()) itemContent.invoke(items[page % items.size], androidx.compose.runtime.currentComposer, 0)
            }
            if (more != null && more.visible) Text(androidx.compose.ui.res.stringResource(R.string.more_see), Modifier.clickable { more.onClick() })
        }
    }
}
