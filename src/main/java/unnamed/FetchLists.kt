package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList

/** Lists of fetched items. */
object FetchLists {
    /** One row per item; a tap hands the item to [onClick]. */
    @JvmStatic
    fun fetchList(items: List<*>, state: FetchState, onClick: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        restartGroup(-1720000017, composer, changed) {
            LazyColumn {
                items(items) { item ->
                    Text(item.toString(), Modifier.fillMaxWidth().clickable { onClick.invoke(item) }.padding(16.dp))
                }
            }
        }
    }

    /** A group's items in a column; a tap hands the item and its index to [onClick]. */
    @JvmStatic
    fun groupSection(items: ImmutableList<*>, state: FetchState, onClick: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int) {
        restartGroup(-1720000018, composer, changed) {
            Column(Modifier.fillMaxWidth()) {
                items.forEachIndexed { index, item ->
                    Text(item.toString(), Modifier.fillMaxWidth().clickable { onClick.invoke(item, index) }.padding(16.dp))
                }
            }
        }
    }
}
