/*
 * Turns values from the floating web view's flows into fragment actions. Web-to-app events become
 * analytics calls, navigation or replies to the page. UI state cancels the load job, fades the
 * view in or shows an error dialog. Screen state either dismisses the fragment in
 * picture-in-picture or pushes the UI type to the page. The remaining flows show toasts, start
 * social login and answer auth-token requests. Each instance serves one flow, chosen by index, and
 * casts every value to that flow's type, so pairing an index with the wrong flow throws
 * ClassCastException.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.appsflyer.AppsFlyerLib
import com.ralromex.core.webkit.js.model.ImageShareResult
import com.ralromex.core.webkit.js.model.ImageSource
import com.ralromex.core.webkit.js.model.InitializedAppConfigInfo
import com.ralromex.core.webkit.js.model.NextAction
import com.ralromex.core.webkit.js.model.SocialAuthTokenInfo
import com.ralromex.core.webkit.js.model.WebUiType
import com.ralromex.core.webkit.js.model.resolveSource
import com.ralromex.core.webkit.js.model.toWebUiType
import com.ralromex.core.webkit.js.onChangedUiType
import com.ralromex.core.webkit.js.onFloatingWebViewStorage
import com.ralromex.core.webkit.js.onInitAppConfigurationInfo
import com.ralromex.core.webkit.js.onSaveImageToAlbum
import com.ralromex.core.webkit.js.onShareSocialMedia
import com.ralromex.core.webkit.js.onSocialAuthToken
import com.ralromex.logger.TvingLog
import com.ralromex.onboarding.host.OnBoardingLoginActivity
import com.ralromex.onboarding.presenter.type.AccountType
import com.ralromex.web.scaleup.type.WebViewType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.R

/**
 * Collector for the floating web view's flows; [index] selects which flow's values this instance handles.
 */
class WebEventHandler(
    val fragment: FloatingWebViewDialogFragment,
    val index: Int
) : FlowCollector<Any?> {
    /**
     * Dispatches on index, not on the value's runtime type. Indexes 0 to 4 have their own
     * branches, and every other index falls through to the auth-token branch.
     */
    override suspend fun emit(value: Any?) {
        when (index) {
            // Index 0 splits web-to-app events into BrazeEvent, handled in the suspending helper,
            // and FloatingAction, handled in the non-suspending one.
            0 -> when (val event = value as WebToAppEvent) {
                is BrazeEvent -> handleBrazeEvent(event)
                is FloatingAction -> handleFloatingAction(event, fragment)
            }
            1 -> when (val state = value as WebViewUiState) {
                // Loading needs no action here.
                WebViewLoadingState -> Unit
                is StreamingSource -> {
                    // Only the ready subtype of StreamingSource does anything; any other
                    // StreamingSource value is ignored.
                    if (state is WebViewReadyState) {
                        fragment.cancelLoadJob()
                        // The fade-in runs only while isWebViewHidden is true: alpha goes to 1
                        // over 200 ms. This branch never clears the flag.
                        if (fragment.isWebViewHidden.value) {
                            fragment.webView?.let { wv ->
                                wv.animate()
                                    .alpha(1f)
                                    .setDuration(200)
                                    .start()
                            }
                        }
                    }
                }
                is WebViewErrorState -> {
                    // The pending load job is cancelled before the confirm dialog with the
                    // localized error message is shown.
                    fragment.cancelLoadJob()
                    val msg = fragment.getString(R.string.floating_webview_error_msg)
                    fragment.showConfirmDialog(msg)
                }
            }
            2 -> {
                val state = value as ScreenState
                // Once isDismissing is set, all later screen states are dropped, so the PiP
                // dismissal below can run only once.
                if (fragment.isDismissing) return
                // The flag is set before cancelling and fading out, so a screen state that arrives
                // while the fade is running cannot start a second dismissal. The null passed to
                // fadeOutAndDismiss stands in for the nativeAnimated flag used on the close path.
                if (state.isInPip) {
                    fragment.isDismissing = true
                    fragment.cancelLoadJob()
                    fragment.fadeOutAndDismiss(null)
                } else {
                    // Outside PiP, every screen change is forwarded to the page as a web UI type.
                    fragment.webView?.onChangedUiType(state.toWebUiType())
                }
            }
            // Index 3 carries plain strings, shown as a long toast.
            3 -> Toast.makeText(fragment.requireContext(), value as String, Toast.LENGTH_LONG).show()
            4 -> {
                val request = value as SocialLoginRequest
                val typeStr = request.provider
                val oauthUrl = request.url
                // The provider string is stored on the fragment before matching, so it is recorded
                // even when no account type matches.
                fragment.socialLoginType = typeStr
                val nav = fragment.floatingWebViewNavigator
                val activity = fragment.requireActivity()
                val launcher = fragment.fileChooserLauncher

                // Matches enum names ignoring case, so a provider "abc" would select an entry
                // named ABC. With no match, nothing is launched and nothing is reported back.
                val accountType = AccountType.entries.firstOrNull { it.name.equals(typeStr, ignoreCase = true) }
                if (accountType != null) {
                    // The navigator is prepared before the login activity starts, the same order
                    // used for every navigation in this class.
                    nav.prepare(activity)
                    // The login screen starts through the fragment's fileChooserLauncher, with the
                    // matched account type, auth-gate mode on, and the OAuth URL as extras.
                    launchActivity(
                        launcher,
                        activity,
                        OnBoardingLoginActivity::class.java,
                        null,
                        bundleOf(
                            "loginType" to accountType,
                            "KEY_AUTH_GATE_MODE" to true,
                            "KEY_OAUTH_URL" to oauthUrl
                        )
                    )
                }
            }
            else -> {
                // Reached for every index other than 0 to 4; the value must be a
                // SocialAuthTokenRequest.
                val request = value as SocialAuthTokenRequest
                fragment.webView?.let { wv ->
                    val vm = fragment.viewModel
                    // getOrThrow means a failed device-info or push-token lookup throws out of
                    // emit into the collecting coroutine, and no token info is sent.
                    val deviceInfo = vm.config.getDeviceInfo().getOrThrow()
                    val pushToken = vm.pushTokenProvider.getToken().getOrThrow()
                    val info = SocialAuthTokenInfo.create(
                        request.provider,
                        request.accessToken,
                        request.idToken,
                        deviceInfo,
                        pushToken
                    )
                    // Hands the provider tokens, together with the device info and push token,
                    // back to the page.
                    wv.onSocialAuthToken(info)
                }
            }
        }
    }

    /**
     * Suspending handler for BrazeEvent subtypes. Analytics events go to the view model's tracker,
     * and config or UI-type requests are answered through web view calls.
     */
    private suspend fun handleBrazeEvent(events: BrazeEvent) {
        when (events) {
            is SendAmplitudeEvent2 -> {
                // The Amplitude event is re-wrapped as a BrazeCustomEvent with no provider
                // argument, unlike the other tracking branches.
                val oEvent = events.amplitudeEvent
                fragment.viewModel.eventTracker.track(
                    BrazeCustomEvent(
                        oEvent.eventType,
                        oEvent.properties
                    )
                )
            }
            is InitAppConfigEvent -> {
                fragment.webView?.let { wv ->
                    val vm = fragment.viewModel
                    // Device info must succeed or this throws. A device-state failure is only
                    // logged, and the Result, failed or not, is still passed to createDeviceState.
                    val deviceInfo = vm.config.getDeviceInfo().getOrThrow()
                    val deviceState = vm.deviceStateProvider.getDeviceState()
                    deviceState.exceptionOrNull()?.let { TvingLog.e(it) }
                    wv.onInitAppConfigurationInfo(
                        InitializedAppConfigInfo.create(
                            deviceInfo,
                            fragment.screenStateProvider.state.value.toWebUiType(),
                            ComposeUtils4.createDeviceState(deviceState)
                        )
                    )
                }
            }
            is SendBrazeCustomEvent -> fragment.viewModel.eventTracker.track(
                BrazeCustomEvent(
                    events.customEvent.eventName,
                    events.customEvent.eventProperties,
                    AnalyticsProvider.BRAZE
                )
            )
            is ShareLink4 -> fragment.shareUrlUseCase(
                fragment.requireContext(),
                events.webShareInfo.url,
                events.webShareInfo.title
            )
            // Re-reads the current screen state at the moment of the request, rather than a cached
            // value, and sends its web UI type to the page.
            UiTypeChangedEvent -> fragment.webView?.let { wv ->
                val webUiType = fragment.screenStateProvider.state.value.toWebUiType()
                wv.onChangedUiType(webUiType)
            }
            // Page visibility events set isPageLoading: true when the floating view becomes
            // visible, false when it is hidden.
            FloatingVisibleEvent -> fragment.isPageLoading.value = true
            FloatingHiddenEvent -> fragment.isPageLoading.value = false
        }
    }

    /**
     * Non-suspending handler for FloatingAction. Work that must suspend is launched in the view
     * model's scope rather than awaited, so this returns before login, user or profile calls
     * finish.
     */
    private fun handleFloatingAction(
        action: FloatingAction,
        host: FloatingWebViewDialogFragment
    ) {
        // Logs the message of a failed Result; a null or successful result does nothing.
        fun guardLifecycleAware(result: Result<*>?) {
            result?.exceptionOrNull()?.let { TvingLog.e(it.message) }
        }

        when (action) {
            is CloseFloatingWebViewAction -> {
                val info = action.closeFloatingWebViewInfo
                // The fade-out starts before the next action is handled, so the follow-up
                // navigation runs while the dialog is being dismissed.
                host.fadeOutAndDismiss(info.nativeAnimated)
                val nextAction = info.nextAction
                when (nextAction) {
                    is NextAction.Webview -> {
                        val url = nextAction.url
                        // When hasCloseOption is true, the URL is posted as a fragment result for
                        // a listener to open as a modal. A false or null value opens the web view
                        // directly instead.
                        if (host.hasCloseOption.value == true) {
                            host.requireActivity().supportFragmentManager
                                .setFragmentResult(
                                    "request_key_floating_open_modal_web",
                                    bundleOf("url" to url)
                                )
                        } else {
                            val nav = host.floatingWebViewNavigator
                            val activity = host.requireActivity()
                            nav.prepare(activity)
                            // Navigation happens only when findActivity yields an
                            // AppCompatActivity; otherwise the URL is dropped.
                            activity.findActivity()?.let { a ->
                                if (a is AppCompatActivity) {
                                    ColorUtils.openWebView(a, url, WebViewType.FLOATING_WEB_VIEW)
                                }
                            }
                        }
                    }
                    is NextAction.Paywall -> {
                        val nav = host.floatingWebViewNavigator
                        val activity = host.requireActivity()
                        nav.prepare(activity)
                        activity.findActivity()?.let { a ->
                            if (a is AppCompatActivity) {
                                nav.paywallNavigator.open(a, nextAction.url)
                            }
                        }
                    }
                    is NextAction.Deeplink -> {
                        val nav = host.floatingWebViewNavigator
                        val ctx = host.requireActivity()
                        // Preparing and starting the deeplink share one try block, so a failure in
                        // either, such as no app handling the URI, is only logged.
                        try {
                            nav.prepare(ctx)
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(nextAction.url))
                            ctx.startActivity(intent)
                        } catch (e: Exception) {
                            TvingLog.e(e.message)
                        }
                    }
                    is NextAction.Shorts -> {
                        val s = nextAction
                        // Shorts navigation goes through NavigationHostHolder with the screen
                        // name, params and code taken from the action.
                        NavigationHostHolder.open(
                            host,
                            CurrentNavigationPair(s.screenName, s.params, s.code)
                        )
                    }
                    is NextAction.Result -> {
                        val isSuccess = nextAction.isSuccess
                        // A failed result, or an UNKNOWN value in the next line, returns from
                        // handleFloatingAction entirely, so no fragment result is posted.
                        if (!isSuccess) return
                        val v = when (nextAction.value) {
                            NextAction.Result.Value.RELOAD -> "reload"
                            NextAction.Result.Value.RELOAD_AND_PLAY -> "reloadAndPlay"
                            NextAction.Result.Value.UNKNOWN -> return
                        }
                        // Posts "reload" or "reloadAndPlay" under the floating web view request
                        // key for the activity's listeners.
                        host.requireActivity().supportFragmentManager
                            .setFragmentResult(
                                "request_key_floating_web_view",
                                bundleOf("value" to v)
                            )
                    }
                    is NextAction.FloatingWebview -> { /* no-op */ }
                    is NextAction.Unknown -> { /* no-op */ }
                    // FloatingWebview, Unknown and a missing next action only dismiss.
                    null -> { /* no-op */ }
                }
            }
            is SetFloatingWebViewStorage -> {
                val input = action.inputJson
                // The JSON is held on ViewUtils2 rather than on this fragment, so a later storage
                // request returns whatever was set last.
                ViewUtils2.floatingStorage = input
            }
            FloatingWebViewStorageRequest -> {
                // With no web view, the request is dropped without a reply.
                fragment.webView?.let { wv ->
                    wv.onFloatingWebViewStorage(ViewUtils2.floatingStorage)
                }
            }
            is StartSocialLogin -> {
                val vm = host.viewModel
                val activity = host.requireActivity()
                val info = action.info
                // socialLogin suspends, so it runs in the view model's scope with the activity
                // captured now.
                vm.viewModelScope.launch {
                    vm.socialLogin(activity, info.provider, info.url)
                }
            }
            is SetUser -> {
                val vm = host.viewModel
                val info = action.info
                // The AppsFlyer customer ID is set synchronously. A failure is only logged, and
                // setUser is launched either way.
                guardLifecycleAware(runCatching {
                    AppsFlyerLib.getInstance().setCustomerUserId(info.tvingToken)
                })
                vm.viewModelScope.launch {
                    // The fragment receives the outcome through onSetUserResult;
                    // onSetProfileResult plays the same role below.
                    vm.setUser(info, host::onSetUserResult)
                }
            }
            is SetProfile -> {
                val vm = host.viewModel
                val profile = action.profile
                vm.viewModelScope.launch {
                    vm.setProfile(profile, host::onSetProfileResult)
                }
            }
            is ShowToast -> {
                // Unlike the index-3 flow, this toast is short.
                Toast.makeText(fragment.requireContext(), action.message, Toast.LENGTH_SHORT).show()
            }
            is SendAppsflyerEvent3 -> {
                // AppsFlyer and Hackle events use the same tracker call and differ only in the
                // AnalyticsProvider tag.
                host.viewModel.eventTracker.track(
                    BrazeCustomEvent(
                        action.customEvent.eventName,
                        action.customEvent.eventProperties,
                        AnalyticsProvider.APPSFLYER
                    )
                )
            }
            is SendHackleEventAction -> {
                host.viewModel.eventTracker.track(
                    BrazeCustomEvent(
                        action.customEvent.eventName,
                        action.customEvent.eventProperties,
                        AnalyticsProvider.HACKLE
                    )
                )
            }
            is ResetFlowEvent -> {
                val nav = host.floatingWebViewNavigator
                // Resets the navigator's flow using the fragment's context.
                nav.resetFlow(host.requireContext())
            }
            is SaveImageToAlbumEvent -> {
                val rawInfo = action.info
                // resolveSource may yield null, and toLaunchable may also yield null, so
                // launchable is null in either case.
                val resolvedSource = rawInfo.resolveSource()
                val launchable = resolvedSource?.let { FloatingWebViewDialogFragment.toLaunchable(it) }
                if (launchable == null) {
                    // An Unknown source reports "unsupportedSourceType"; a null or unlaunchable
                    // source reports "invalidImage".
                    val invalidMessage = when (resolvedSource) {
                        is ImageSource.Unknown -> "unsupportedSourceType"
                        else -> "invalidImage"
                    }
                    // If orNull returns null for this request ID, no reply reaches the page.
                    ImageShareResult.orNull(rawInfo.requestId, invalidMessage)?.let { result ->
                        fragment.webView?.onSaveImageToAlbum(result)
                    }
                } else {
                    // The save result goes to the fragment together with the original request
                    // info, so the reply can be matched to it.
                    fragment.saveImageToAlbumLauncher.saveToAlbum(launchable) { result ->
                        fragment.onImageSavedToAlbum(rawInfo, result)
                    }
                }
            }
            is SaveImageToAlbumRejected3 -> {
                // The rejection already carries its result, which is passed straight to the page.
                fragment.webView?.onSaveImageToAlbum(action.result)
            }
            is ShareSocialMedia -> {
                val shareInfo = action.info
                // Any type other than "instagramStory" is logged and reported back as
                // "unsupportedType".
                if (shareInfo.type != "instagramStory") {
                    TvingLog.e(
                        "shareSocialMedia: 지원하지 않는 type (${shareInfo.type})"
                    )
                    fragment.onShareSocialMediaResult(
                        info = shareInfo,
                        failReason = "unsupportedType"
                    )
                } else {
                    val sticker = shareInfo.data?.sticker
                    val background = shareInfo.data?.background
                    // Either image being Unknown fails the whole share. A missing sticker or
                    // background is allowed and passed on as null.
                    if (sticker is ImageSource.Unknown || background is ImageSource.Unknown) {
                        fragment.onShareSocialMediaResult(
                            info = shareInfo,
                            failReason = "unsupportedSourceType"
                        )
                    } else {
                        val launcher = fragment.saveImageToAlbumLauncher
                        val launchableSource = sticker?.let { FloatingWebViewDialogFragment.toLaunchable(it) }
                        val launchableBackground = background?.let { FloatingWebViewDialogFragment.toLaunchable(it) }
                        // Note the argument order: background first, then sticker.
                        launcher.shareToInstagram(launchableBackground, launchableSource) { result ->
                            fragment.onInstagramStoryShared(shareInfo, result)
                        }
                    }
                }
            }
            is ShareSocialMediaRejected -> {
                fragment.webView?.onShareSocialMedia(action.result)
            }
            is OpenUrl -> {
                val url = action.url
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                // The URL opens in a new task, and a failure such as no handling app is only
                // logged.
                runCatching { fragment.startActivity(intent) }
                    .onFailure { TvingLog.e(it) }
            }
            OpenAppSettingsAction -> {
                // Opens the system app-details screen for this app's own package, again in a new
                // task.
                val intent = Intent(
                    android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", fragment.requireContext().packageName, null)
                ).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                runCatching { fragment.startActivity(intent) }
                    .onFailure { TvingLog.e(it) }
            }
        }
    }
}
