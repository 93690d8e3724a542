package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The purchase history's list section. */
object PurchaseHistorySections {
    /**
     * The purchases, one row each (a titled item's title and subtitle, any other item as text): a tap
     * hands the item to [onSelect]; the last row loads the next page while there is one. Under the
     * list a line opens the past purchases ([onPastPurchases]); [onFilter] takes the chosen content
     * type of the filter row. A progress indicator shows while the first page loads.
     */
    @JvmStatic
    @Composable
    fun PurchaseHistorySection(
        state: PurchasedContentsUiState,
        onIntent: Function1<Any?, Any?>,
        onPastPurchases: Function0<*>,
        onFilter: Function1<Any?, Any?>,
        onSelect: Function1<Any?, Any?>,
        modifier: Modifier = Modifier,
    ) {
        val items = state.items.orEmpty()
        Column(modifier) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                HistoryFilter.entries.forEach { type ->
                    Text(type.name, Modifier.clickable {
                        onFilter.invoke(type)
                        onIntent.invoke(PurchasedContentsIntent.ChangeFilter(type))
                    })
                }
            }
            if (state.isLoading && state.items == null) {
                Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            }
            LazyColumn(Modifier.weight(1f)) {
                itemsIndexed(items) { index, item ->
                    Column(Modifier.fillMaxWidth().clickable { onSelect.invoke(item) }.padding(horizontal = 16.dp, vertical = 12.dp)) {
                        if (item is TitledItem) {
                            Text(item.title)
                            Text(item.subtitle)
                        } else {
                            Text(item.toString())
                        }
                    }
                    if (index == items.lastIndex && state.hasMore && !state.isLoading) {
                        LaunchedEffect(items.size) { onIntent.invoke(PurchasedContentsIntent.LoadMore) }
                    }
                }
            }
            Text(
                "›",
                Modifier.fillMaxWidth().clickable { onPastPurchases.invoke() }.padding(16.dp),
            )
        }
    }
}
