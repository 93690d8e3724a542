/*
 * Draws a section's tappable title header, whether the band sits in a pager or in a list. Both
 * public entry points hand the section, position, listener and Compose arguments to one private
 * body, so the two render alike.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier

/** The band sections' headers: the band's title; a tap hands the position to onPageChange. */
object SectionViews {
    @JvmStatic fun pagerHeader(section: ItemListState, position: Int, pagerState: PagerState, onPageChange: Function1<*, *>?, flags: Int, composer: Composer, changed: Int, defaults: Int) =
        header(section, position, onPageChange, composer, changed)

    @JvmStatic fun listHeader(section: ItemListState, position: Int, listState: LazyListState, onPageChange: Function1<*, *>?, flags: Int, composer: Composer, changed: Int, defaults: Int) =
        header(section, position, onPageChange, composer, changed)

    private fun header(section: ItemListState, position: Int, onPageChange: Function1<*, *>?, composer: Composer, changed: Int) =
        composeBody(-2036811035, composer, changed) {
            // A null or empty title draws nothing, so the header takes no space and cannot be
            // tapped.
            val title = section.header.title
            // The listener arrives untyped and may be null; it is cast to a one-argument function
            // and, when present, gets the position boxed as Any.
            if (!title.isNullOrEmpty()) Text(title, Modifier.clickable { (onPageChange as ((Any?) -> Any?)?)?.invoke(position) })
        }
}
