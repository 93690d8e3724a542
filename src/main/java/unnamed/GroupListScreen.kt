package unnamed

import androidx.compose.runtime.Composer
import net.cj.cjhv.gs.tving.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private fun restartBlock(key: Int, composer: Composer, changed: Int, content: @androidx.compose.runtime.Composable () -> Unit) {
    androidx.compose.runtime.internal.composableLambdaInstance(key, true, content).invoke(composer, changed)
}

/**
 * A group's records (ComposeContentLambda2 case 3): one row per item, stacked from [placement],
 * inside [padding]; a tap on a row passes its item to [onItemClick].
 */
object GroupListScreen {
    @JvmStatic
    fun ScreenContent(
        items: kotlinx.collections.immutable.ImmutableList<*>, placement: Placement, onItemClick: Function1<Any?, Any?>,
        modifier: androidx.compose.ui.Modifier?, padding: Padding, composer: Composer, changed: Int,
    ) = restartBlock(-1101526003, composer, changed) {
        androidx.compose.foundation.lazy.LazyColumn(
            modifier = modifier ?: androidx.compose.ui.Modifier,
            contentPadding = androidx.compose.foundation.layout.PaddingValues(
                androidx.compose.ui.unit.Dp(padding.start), androidx.compose.ui.unit.Dp(padding.top),
                androidx.compose.ui.unit.Dp(padding.end), androidx.compose.ui.unit.Dp(padding.bottom),
            ),
            reverseLayout = placement == Placement.BOTTOM,
        ) {
            items(items.size) { index ->
                val item = items[index]
                val label = (item as? RecordItem)?.recordId ?: item.toString()
                androidx.compose.material3.Text(label, Modifier.clickable { onItemClick.invoke(item) })
            }
        }
    }
}

/**
 * A pager screen (ComposeContentLambda case 4): the pages of [host]'s pager state with a previous
 * and a next button; a tap on a page passes its index to [onPageClick], and each settled page is
 * passed to [onPageChanged].
 */
object PagerScreen {
    @JvmStatic
    fun render(
        host: PagerHost, onPrevious: Function0<*>, modifier: androidx.compose.ui.Modifier, onNext: Function0<*>,
        onPageClick: Function1<Any?, Any?>, onPageChanged: Function1<Any?, Any?>, composer: Composer, changed: Int,
    ) = restartBlock(-1101526004, composer, changed) {
        val state = host.pagerState
        androidx.compose.runtime.LaunchedEffect(state.settledPage) { onPageChanged.invoke(state.settledPage) }
        androidx.compose.foundation.layout.Column(modifier) {
            androidx.compose.foundation.pager.HorizontalPager(state) { page ->
                androidx.compose.material3.Text(
                    (page + 1).toString() + " / " + state.pageCount,
                    Modifier.clickable { onPageClick.invoke(page) },
                )
            }
            androidx.compose.foundation.layout.Row {
                androidx.compose.material3.TextButton(onClick = { onPrevious.invoke() }) { androidx.compose.material3.Text("<") }
                androidx.compose.material3.TextButton(onClick = { onNext.invoke() }) { androidx.compose.material3.Text(">") }
            }
        }
    }
}

/** The notice shown over the purchase history list (ComposeLambda32 case 1). */
object PurchaseNotices {
    @JvmStatic
    fun WatchNotice(changed: Int, composer: Composer) = restartBlock(-1101526032, composer, changed) {
        androidx.compose.material3.Text(
            androidx.compose.ui.res.stringResource(R.string.noticepopup_strtitle),
            Modifier.padding(16.dp),
        )
    }
}
