package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.RectF
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralromex.core.webkit.js.onOsPermissionGranted
import com.ralromex.core.webkit.js.onSafeArea
import com.ralromex.logger.TvingLog
import com.ralromex.web.scaleup.type.WebViewType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.max

/**
 * The web page screen's bridge effect: builds the page (its web view with the common bridge) in
 * the screen's [context], then, while the screen's [lifecycle] is started, carries out what the
 * page asks through the bridge: close the screen ([onBack]), open a web page pushed or modal on
 * the app's web screen, open a link outside the app, share a link, show a dialog ([dialogState]),
 * open a floating page ([onResult]), answer the page's safe area and notification permission, and
 * open the app's notification or system settings.
 */
class WebEventsEffect(
    val viewModel: WebViewModel,
    val lifecycle: Lifecycle,
    val navigator: Navigator2,
    val activity: ComponentActivity,
    val density: Density,
    val screenStateProvider: ScreenStateProvider,
    val context: Context,
    val view: View,
    val topInset: Int,
    val onBack: State<ReceiverActionFunction>,
    val dialogState: MutableState<Any?>,
    val onResult: State<Function1<Any?, Any?>>,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit, FlowCollector<Any?> {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.openPage(context)
        val page = viewModel.pageState.value ?: return
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            WebJsEventCollector(0).collect(this@WebEventsEffect, page)
        }
    }

    override suspend fun emit(value: Any?) {
        val webView = viewModel.pageState.value?.webView
        TvingLog.d("web event: $value")
        when (value) {
            CloseWebView -> onBack.value.invoke()
            is PushWebViewRequest -> ColorUtils.openWebView(activity, value.url, WebViewType.PUSH)
            is ModalWebView -> ColorUtils.openWebView(activity, value.url, WebViewType.MODAL)
            is OpenUrl -> {
                // The page does not also load the link that it hands to another app.
                webView?.stopLoading()
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value.url)))
                } catch (e: ActivityNotFoundException) {
                    TvingLog.d("no app to open: ${value.url}")
                }
            }
            is ShareLink3 -> {
                // Only the url is shared as text; the title heads the chooser.
                val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, value.url)
                activity.startActivity(Intent.createChooser(share, value.title))
            }
            is ShowDialogAction -> if (webView != null) dialogState.value = TvingShowDialogAction(webView, value.dialogInfo)
            is OpenFloatingWebView -> onResult.value.invoke(FloatingWeb(value.url, value.nativeAnimated))
            SafeAreaRequestEvent -> {
                // Left and right come from the system bars, bottom from the display cutout; the
                // top takes the larger of the cutout's and the screen's top inset; all in dp.
                val insets = ViewCompat.getRootWindowInsets(view)
                val bars = insets?.getInsets(WindowInsetsCompat.Type.systemBars())
                val cutout = insets?.displayCutout
                with(density) {
                    webView?.onSafeArea(
                        RectF(
                            (bars?.left ?: 0).toDp().value,
                            max((cutout?.safeInsetTop ?: 0).toDp().value, topInset.toDp().value),
                            (bars?.right ?: 0).toDp().value,
                            (cutout?.safeInsetBottom ?: 0).toDp().value,
                        )
                    )
                }
            }
            PushPermissionRequestEvent -> webView?.onOsPermissionGranted(NotificationManagerCompat.from(context).areNotificationsEnabled())
            NeedsPushNotificationPermission -> ButtonHelper.openNotificationSettings(context)
            OpenAppSystemSetting -> activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            )
            else -> Unit
        }
    }
}
