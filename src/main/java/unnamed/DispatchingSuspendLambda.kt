package unnamed

import android.view.View
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralromex.core.webkit.js.model.toWebUiType
import com.ralromex.core.webkit.js.onChangedUiType
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine bodies that screens launch, one per [kind]:
 * 2: runs [third], a coroutine body, each time the fragment's ([first]) view lifecycle reaches the
 * state [second], and cancels it when the view drops below that state;
 * 24: while the activity ([first]) is started, pads its content view ([third]) by the system bars
 * of the insets that [second], its WindowInsetsStateProvider, reports;
 * 25: hands the tab of each page the pager ([first]) shows to the newest tab-change callback;
 * 27: while the web page screen's lifecycle ([second]) is started, tells the page of its view model
 * ([third]) the UI type of each screen state that the screen state provider ([first]) reports.
 */
class DispatchingSuspendLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> {
                val block = third as suspend CoroutineScope.() -> Unit
                (first as Fragment).viewLifecycleOwner.repeatOnLifecycle(second as Lifecycle.State, block)
            }
            24 -> {
                val activity = first as FragmentActivity
                val view = third as View
                activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    (second as WindowInsetsStateProvider).windowInsetsState.collect {
                        view.updatePadding(top = it.systemBars.top, bottom = it.systemBars.bottom)
                    }
                }
            }
            25 -> {
                // PlayerLifecycleHelper.tabsWithIndicator: each page the pager settles on hands its
                // tab to the newest onTabChange.
                val pagerState = first as androidx.compose.foundation.pager.PagerState
                val tabs = second as androidx.compose.runtime.State<List<Any?>>
                val onTabChange = third as androidx.compose.runtime.State<Function1<Any?, Unit>>
                androidx.compose.runtime.snapshotFlow { pagerState.currentPage }.collect { page ->
                    onTabChange.value(tabs.value[page])
                }
            }
            27 -> {
                val viewModel = third as WebViewModel
                (second as Lifecycle).repeatOnLifecycle(Lifecycle.State.STARTED) {
                    (first as ScreenStateProvider).screenState.collect {
                        viewModel.pageState.value?.webView?.onChangedUiType(it.toWebUiType())
                    }
                }
            }
            else -> throw IllegalStateException("no coroutine body of kind $kind")
        }
    }
}
