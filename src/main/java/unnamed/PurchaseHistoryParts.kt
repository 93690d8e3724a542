package unnamed

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/*
 * The pieces of the purchase history screen (PurchaseHistoryUi.PurchaseHistoryScreen): its title bar,
 * its list section and the effect it launches.
 */

/** The screens' title bar. */
object BackgroundUtils {
    /**
     * A back arrow that runs [onBack], the title, and on the right the optional text (or icon) action.
     * [subtitle] shows under the title when given.
     */
    @JvmStatic
    @Composable
    fun TitleBar(
        title: String,
        onBack: Function0<*>?,
        modifier: Modifier? = null,
        trailingText: String? = null,
        onTrailingClick: Function0<*>? = null,
        trailingIcon: Int? = null,
        onIconClick: Function0<*>? = null,
        subtitle: String? = null,
    ) {
        Row(
            (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            if (onBack != null) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, modifier = Modifier.clickable { onBack.invoke() })
            }
            Column(Modifier.weight(1f)) {
                Text(title)
                if (subtitle != null) Text(subtitle)
            }
            if (trailingText != null) {
                Text(trailingText, Modifier.clickable { onTrailingClick?.invoke() })
            }
            if (trailingIcon != null) {
                Icon(painterResource(trailingIcon), contentDescription = null, modifier = Modifier.clickable { onIconClick?.invoke() })
            }
        }
    }
}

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
                FilterType2.entries.forEach { type ->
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

/**
 * While the screen is started, acts on the item the list put into [pendingState]: offline it shows the
 * disconnected dialog, online it goes to the screen's latest open callback; either way the item is
 * taken out again. [launcher] is the screen's share launcher.
 */
internal class ScreenEffectBlock(
    private val viewModel: PurchasedContentsViewModel,
    private val lifecycle: Lifecycle,
    private val launcher: ShareLauncher,
    private val context: Context,
    private val onOpen: State<*>,
    private val pendingState: MutableState<Any?>,
    private val showDisconnectedDialog: MutableState<Boolean>,
    completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            snapshotFlow { pendingState.value }.collect { item ->
                if (item == null) return@collect
                pendingState.value = null
                if (!NetworkStatus(context).isNetworkAvailable()) {
                    showDisconnectedDialog.value = true
                } else {
                    @Suppress("UNCHECKED_CAST")
                    (onOpen.value as (Any?) -> Any?).invoke(item)
                }
            }
        }
    }
}
