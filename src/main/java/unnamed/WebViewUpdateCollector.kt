/*
 * Forwards each emitted value to the fragment's WebView through its script helpers, with kind
 * deciding how the value is cast and which call is made. Values are dropped when there is no
 * WebView, except that the safe-area branch first resizes the status bar view and stores the
 * rectangle in the view model.
 */
package unnamed

import android.graphics.RectF
import com.ralromex.core.webkit.js.onChangeContentInset
import com.ralromex.core.webkit.js.onChangedUiType
import com.ralromex.core.webkit.js.onSafeArea
import com.ralromex.core.webkit.js.model.toWebUiType
import com.ralromex.logger.TvingLog

/**
 * WebViewUpdateCollector — KboWebFragment의 WebView로 상태를 전달하는 수집기.
 *
 * kind: 0=콘텐츠 인셋, 1=UI 타입, 그 외=SafeArea + 상태바 높이
 */
class WebViewUpdateCollector(
    private val fragment: KboWebFragment,
    private val kind: Int,
) : FlowCollector2<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val pair = value as Pair<DpValue, WebViewUiState>
                val dpOffset = pair.first.value
                val uiState = pair.second
                // The inset is sent only in FirstCommitState, and any other state ignores the
                // value; only the top inset carries the offset.
                if (uiState is FirstCommitState) {
                    val topPx = dpOffset.toDouble()
                    val web = fragment.getWebView() ?: return
                    web.onChangeContentInset(0.0, topPx, 0.0, 0.0)
                }
            }
            1 -> {
                val screenState = value as ScreenState
                val web = fragment.getWebView() ?: return
                web.onChangedUiType(screenState.toWebUiType())
            }
            else -> {
                val scrollState = value as ScrollState
                val context = fragment.requireContext()

                     val safeLeft = CommonUtils.pxToDp(context, scrollState.leftInset())

                     val safeTop = CommonUtils.pxToDp(context, scrollState.cutout?.insets?.getSafeInsetTop() ?: 0)

                     val safeRight = CommonUtils.pxToDp(context, scrollState.rightInset())

                     // The bottom is the layout's bottom edge converted to dp, plus a fixed 50 dp.
                     val safeBottom = CommonUtils.pxToDp(context, scrollState.layout.bottom) + 50.0f

                     val statusBarHeight = ActivityUtils.getSystemDimenPixelSize(fragment.requireContext(), "status_bar_height")

                     val statusBarHeightDp = CommonUtils.pxToDp(fragment.requireContext(), statusBarHeight)

                     TvingLog.d("kbo statusbar: $statusBarHeight $safeBottom")

                     fragment.kboWebBinding.statusBarView.getLayoutParams().height = statusBarHeight

                     // The top is the larger of the cutout's safe top and the status bar height in
                     // dp, so with no cutout (0) the status bar height is used.
                     val rectF2 = RectF(safeLeft, maxOf(safeTop, statusBarHeightDp), safeRight, safeBottom)
                     fragment.getWebViewModel().safeArea = rectF2
                     val web = fragment.getWebView() ?: return
                     web.onSafeArea(rectF2)
            }
        }
    }
}
