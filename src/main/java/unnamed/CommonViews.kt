package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.ImmutableList

// Bodies of members that the core's Java calls on core Kotlin objects under names those objects
// lacked (ComposeLayoutKt.loadingView, ButtonComposables.buttonCaption, ContentHost.render); the
// owners' members delegate here, in the calling form of the compiled code (explicit Composer).

object CommonViews {
    /** The items as a list of lines; a tap on one hands it to [onItemClick]. */
    @JvmStatic
    fun itemList(changed: Int, composer: Composer, modifier: Modifier?, items: List<*>, onItemClick: Function1<Any?, Any?>) {
        restartGroup(-1302420010, composer, changed) {
            LazyColumn(modifier ?: Modifier) {
                items(items) { item -> RowLabels.Row(item, onItemClick) }
            }
        }
    }

    /**
     * A progress spinner centred in [modifier]; [fillMax] stretches the box over the parent and
     * [dim] lays a translucent scrim under the spinner. Defaults by bit: 1 modifier, 2 fillMax
     * (true), 4 dim (false).
     */
    fun loadingView(modifier: Modifier?, fillMax: Boolean, dim: Boolean, composer: Composer, changed: Int, defaults: Int) {
        val base = if ((defaults and 1) != 0 || modifier == null) Modifier else modifier
        val fill = if ((defaults and 2) != 0) true else fillMax
        val scrim = if ((defaults and 4) != 0) false else dim
        restartGroup(-1302420024, composer, changed) {
            var m = if (fill) base.fillMaxSize() else base
            if (scrim) m = m.background(Color.Black.copy(alpha = 0.4f))
            Box(m, contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }

    /** A full-width horizontal rule [thickness] dp thick in the packed [color]. */
    @JvmStatic
    fun divider(thickness: Float, changed: Int, color: Long, composer: Composer, modifier: Modifier) {
        restartGroup(910934800, composer, changed) {
            HorizontalDivider(modifier.fillMaxWidth(), thickness = thickness.dp, color = Color(color.toULong()))
        }
    }

    /** An empty category of the wish list: the wish list's empty view, whose explore button sends ExploreClicked to [onAction]. */
    @JvmStatic
    fun categoryEmpty(changed: Int, composer: Composer, modifier: Modifier?, onAction: Function1<*, *>) =
        ChannelCards.EmptyWishList(changed, composer, modifier, { (onAction as Function1<Any?, Any?>).invoke(ExploreClicked) })

    /**
     * One category: its type as a header that hands [info] to [onAction], then its [contents] in a
     * row; a tap on an entry hands it to [onItemClick].
     */
    @JvmStatic
    fun categoryItems(info: CategoryInfo, contents: ImmutableList<Any?>, onItemClick: Function1<*, *>, onAction: Function1<*, *>, modifier: Modifier?, composer: Composer, changed: Int) {
        restartGroup(-1302420030, composer, changed) {
            Column(modifier ?: Modifier) {
                if (info.type != null) RowLabels.Row(info, onAction)
                LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(contents) { item ->
                        Text(item.toString(), Modifier.clickable { (onItemClick as Function1<Any?, Any?>).invoke(item) }.padding(8.dp))
                    }
                }
            }
        }
    }

    /** Hosts [content] in a box over [modifier] (Modifier when null). */
    fun contentHost(modifier: Modifier?, content: ComposableLambda, composer: Composer, changed: Int) {
        restartGroup(-1366422780, composer, changed) {
            Box(modifier ?: Modifier) {
                content.invoke(currentComposer, 0)
            }
        }
    }
}
