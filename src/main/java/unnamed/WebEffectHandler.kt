/*
 * Collects screen events and acts only on web effects. Each effect is dispatched by type to one of
 * these targets: the current web view, the hosting activity, the Android context, or one of the
 * held callbacks and state holders. Those holders' values are read at the moment each event
 * arrives. Work that suspends on the view model is launched in its viewModelScope, so emit returns
 * without waiting. Replies to the page (safe area, content inset, app configuration, notification
 * status) go through the web view and are skipped when none is loaded.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.RectF
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.ralromex.core.webkit.js.model.InitializedAppConfigInfo
import com.ralromex.core.webkit.js.model.WebUiType
import com.ralromex.core.webkit.js.onChangeContentInset
import com.ralromex.core.webkit.js.onInitAppConfigurationInfo
import com.ralromex.core.webkit.js.onOsPermissionGranted
import com.ralromex.core.webkit.js.onSafeArea
import com.ralromex.logger.TvingLog
import com.ralromex.web.scaleup.type.WebViewType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.math.max

class WebEffectHandler(
    val viewModel: WebViewModel,
    val bridge: Navigator2,
    val activity: ComponentActivity,
    val density: gc3,
    val configHolder: ScreenStateProvider,
    val context: Context,
    val insets: nvg,
    val topInset: Int,
    val onBack: r59<() -> Unit>,
    val sideEffectState: r59<SideEffectRequest?>,
    val onRequest: r59<(FloatingWeb) -> Unit>,
) : FlowCollector<ScreenEvent> {

    override suspend fun emit(event: ScreenEvent) {
        if (event !is WebEffect) return
        val webEffect = event
        // Read once per event. It is null when no web view bundle is loaded, which turns the
        // page-reply branches into no-ops.
        val webView = viewModel.webViewBundleState.value?.webView
        when (webEffect) {
            is OpenPushWebView -> {
                // The page opens only if the hosting activity resolves to an AppCompatActivity;
                // otherwise the request is dropped without notice.
                val url = webEffect.url
                (activity.findActivity() as? AppCompatActivity)?.openWebView(PushWebView(url, WebViewType.PUSH), false)
            }

            is OpenModalWebView -> {
                val url = webEffect.url
                (activity.findActivity() as? AppCompatActivity)?.openWebView(ModalWebView2(url, WebViewType.MODAL), false)
            }

            is RequestSafeArea -> {
                // The top edge takes the larger of the cutout inset and the extra top inset.
                val cutout = insets.d
                // RectF takes left, top, right, bottom, so insets.a() and insets.b() become the
                // left and right edges. The bottom edge uses only the cutout's safe inset, or 0
                // without a cutout. For example, a cutout top of 40 and topInset of 60 give a top
                // of the larger of S(40) and S(60).
                val safeAreaRect = RectF(
                    density.S(insets.a()),
                    max(density.S(cutout?.let { it.a.safeInsetTop } ?: 0), density.S(topInset)),
                    density.S(insets.b()),
                    density.S(cutout?.let { it.a.safeInsetBottom } ?: 0),
                )
                webView?.onSafeArea(safeAreaRect)
                // Only the top is reported here, and it comes from the shared ContentInsetHolder
                // state rather than from these insets.
                webView?.onChangeContentInset(
                    top = ContentInsetHolder.state.value.top,
                )
            }

            is OpenExternalUrl -> {
                // A failed resolution is logged and becomes null, in which case no intent is
                // started.
                val uri = viewModel.externalUrlResolver
                    .resolveExternalUrl(ExternalUrlParams(webEffect.url))
                    .onFailure { TvingLog.e(it) }
                    .getOrNull()
                if (uri != null) {
                    ExternalIntents.start(context, Intent(Intent.ACTION_VIEW, uri))
                }
            }

            is GoBack -> {
                // Page history is consumed first. The screen's back callback runs only when the
                // web view cannot go back or is absent.
                if (webView?.canGoBack() == true) {
                    webView.goBack()
                } else {
                    onBack.value.invoke()
                }
            }

            is RequestAppConfig -> {
                // A device-info failure is logged and cancels the reply. An app-config failure is
                // logged, but the reply still goes out with whatever asStringOrEmpty yields.
                val deviceInfo = viewModel.deviceInfoCollector
                    .collectDeviceInfo()
                    .onFailure { TvingLog.e(it) }
                    .getOrNull()
                if (deviceInfo != null && webView != null) {
                    val screenState = configHolder.state.value
                    // Landscape is reported only for a large screen in landscape posture, so a
                    // landscape phone reports PORTRAIT.
                    val isLandscape =
                        screenState.orientation == Posture.Landscape && screenState.isLargeScreen
                    val uiType =
                        if (isLandscape) WebUiType.LANDSCAPE else WebUiType.PORTRAIT
                    val appConfigInfo = viewModel.appConfigResolver
                        .resolveAppConfig()
                        .onFailure { TvingLog.e(it) }
                        .asStringOrEmpty()
                    val initConfig =
                        InitializedAppConfigInfo
                            .create(
                                deviceInfo = deviceInfo,
                                screenUiType = uiType,
                                configurationInfo = appConfigInfo,
                            )
                    webView.onInitAppConfigurationInfo(initConfig)
                }
            }

            is SideEffectRequest -> sideEffectState.value = webEffect
            is CheckNotificationPermission -> {
                // Reports the app-level notification switch from NotificationManagerCompat.
                webView?.onOsPermissionGranted(
                    isGranted = NotificationManagerCompat
                        .from(context)
                        .areNotificationsEnabled()
                )
            }

            is StartAnalytics -> viewModel.viewModelScope.launch { viewModel.startAnalytics() }
            is RegisterPushInfo -> {
                val push = webEffect.push
                viewModel.viewModelScope.launch { viewModel.startFaceLogin(push) }
            }

            is OpenNotificationSettings, is OpenPushSettings -> {
                // Both effects open the same app notification settings page, passing this package
                // through the app-package extra.
                val packageName = context.packageName ?: ""
                context.openSettings(
                    "android.settings.APP_NOTIFICATION_SETTINGS",
                    extras = bundleOf("android.provider.extra.APP_PACKAGE" to packageName),
                )
            }

            is RequestWithdraw -> {
                // Withdrawal starts only while the session reads as signed in; otherwise the
                // request is ignored.
                val isSignedIn =
                    viewModel
                        .signInChanges
                        .session
                        .signedInFlow
                        .value
                if (isSignedIn) {
                    viewModel.viewModelScope.launch { viewModel.startFaceWithdraw() }
                }
            }

            is Share -> {
                val shareUrl = webEffect.url
                val shareTitle = webEffect.title
                // Shares the URL as plain text; the title is used only as the chooser's heading.
                Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, shareUrl)
                }.let { shareIntent ->
                    Intent
                        .createChooser(shareIntent, shareTitle)
                        .also(context::startActivity)
                }
            }

            is TrackAmplitudeEvent -> {
                val amplitudeEvent = webEffect.amplitudeEvent
                // The event's type and properties are copied unchanged into a BrazeCustomEvent for
                // the tracker.
                viewModel
                    .analyticsTracker
                    .track(
                        event = BrazeCustomEvent(
                            eventType = amplitudeEvent.eventType,
                            properties = amplitudeEvent.properties,
                        )
                    )
            }

            is ShowFloatingWeb -> {
                val webPresentation =
                    FloatingWeb(
                        url = webEffect.url,
                        nativeAnimated = webEffect.nativeAnimated,
                    )
                // Passes the request to whichever callback onRequest holds at this moment.
                onRequest.value.invoke(webPresentation)
            }

            is NoAction -> Unit
        }
    }
}
