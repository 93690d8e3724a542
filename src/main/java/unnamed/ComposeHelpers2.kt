/*
 * Drives a horizontal pager over a group of items. renderPagerItems builds the pager state, starts
 * separate jobs for page changes, pager state and page settling, and hands that state to
 * renderItems, which runs an auto-advance coroutine. A remembered rendered flag, set up through a
 * disposable effect, is both a restart key of the auto-advance job and an argument to it.
 */
package unnamed

import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp

val defaultConfig = staticCompositionLocalOf<Boolean>(DefaultValueProvider(11))

@Composable
fun renderItems(
    screen: PagerState,
    contract: Boolean,
    vararg mutableStateFlow: Any?,
    tooltip: Boolean = true,
    id: Long,
    index: Int,
    sectionFactory: SizedFactory = SizedFactories.standard,
    currentSection: AutoAdvanceStep = AutoAdvanceStep.Forward,
){
    val rendered = remember {
        mutableStateOf(false)
    }
    // The Unit and null keys never change, so this effect is created once per entry into
    // composition and disposed only on leaving it.
    DisposableEffect(Unit, null, remember { MutableStateCallback(28, rendered) })

    val layoutConfig = defaultConfig.current
    // Restarts the auto-advance job whenever any of these keys changes
    LaunchedEffect(
        screen.settledPage,
        tooltip,
        contract,
        rendered.value,
        layoutConfig,
        currentSection,
        *mutableStateFlow,
        block = remember(tooltip, screen, contract, layoutConfig, currentSection, id, index, sectionFactory) {
            // Remembered on every input except rendered, which the job receives as a state object
            // it can read.
            AutoAdvanceCoroutine(
                screen,
                tooltip,
                contract,
                layoutConfig,
                currentSection,
                id,
                index,
                sectionFactory,
                rendered,
                null
            )
        }
    )

}



@Composable
fun renderPagerItems(
    itemList: GroupItem<Any?>,
    entityService: Modifier,
    positionSpan: PaddingValues,
    magnificationSpanFactory: PageSize,
    scale: Dp,
    alignment: PagerAlignment = PagerAlignment.CENTER,
    contentWidthFixed: Boolean = true,
    initialScreen: Int,
    id: Long,
    presentationId: Int = 250,
    tooltip: Boolean,
    renderPage: (Any?) -> Unit,
    sectionFactory: (Any?) -> Unit,
    currentSection: (Any?, Any?) -> Unit,
    notifications: PageContent,
) {
    // Wrapping the lambdas lets long-running jobs call the latest callbacks without being
    // restarted when the caller passes new ones.
    val rendering = rememberUpdatedState(renderPage)
    val rendered = rememberUpdatedState(currentSection)
    // Returns before any pager state or effect is created, so an empty group renders nothing.
    if (itemList.isEmpty()) {
        return
    }
    val maxIndex = itemList.size
    // With initialScreen 3, a two-item group gives false. The pager then starts at page 0 instead
    // of the looping middle.
    val hasMaxCapacity = maxIndex >= initialScreen
    val configOrientation = LocalConfiguration.current
    // Looping pagers start near the middle of the page range, aligned to the first item
    val direction = if (!hasMaxCapacity || alignment == PagerAlignment.START) {
        0
    } else {
        // For 10 items, 1073741823 % 10 is 3, so the start page is 1073741820. That page modulo 10
        // is 0, the first item.
        1073741823 - 1073741823 % maxIndex
    }
    val pageState = rememberPagerState(
        initialPage = direction,
        pageCount = remember(hasMaxCapacity, maxIndex) { PageCountProvider(maxIndex, 0, hasMaxCapacity) }
    )
    // Keyed only on pageState, so this page-change job keeps running across recompositions unless
    // the pager state itself is replaced.
    LaunchedEffect(
        pageState,
        remember(rendering, pageState, maxIndex, sectionFactory) {
            PageChangeJob(pageState, sectionFactory, rendering, maxIndex, null)
        }
    )
    val dragged = pageState.interactionSource.collectIsDraggedAsState()
    // Restarts whenever the tooltip flag or the screen orientation changes.
    LaunchedEffect(
        tooltip,
        configOrientation.orientation,
        remember(pageState) { PagerStateJob(pageState, null, 18) }
    )

    // The positional tooltip and orientation after the drag flag fill the vararg. They become
    // extra restart keys for the auto-advance effect.
    renderItems(
        pageState,
        dragged.value,
        tooltip,
        configOrientation.orientation,
        tooltip = contentWidthFixed,
        id = id,
        index = presentationId
    )

    LaunchedEffect(
        pageState,
        remember(pageState, maxIndex, rendered) { PageSettleJob(pageState, maxIndex, rendered, null) }
    )
    val currentPage = remember {
        // Remembered with no keys, so the derived state keeps reading the pageState from the first
        // composition.
        derivedStateOf(PagerStateProvider(pageState, 2))
    }
    // Each page index is reduced modulo the item count, so looping page numbers map back onto real
    // items.
    HorizontalPager(
        pageState,
        entityService,
        positionSpan,
        magnificationSpanFactory,
        1,
        scale
    ) { page ->
        notifications.Content(itemList, page % maxIndex, pageState, currentPage)
    }
}
