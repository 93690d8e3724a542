package unnamed

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Intent
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralromex.core.webkit.js.model.ImageShareResult
import com.ralromex.core.webkit.js.model.ImageSource
import com.ralromex.core.webkit.js.model.SaveImageToAlbumInfo
import com.ralromex.core.webkit.js.model.ShareSocialMediaInfo
import com.ralromex.core.webkit.js.onChangeProfile
import com.ralromex.core.webkit.js.onChangeUser
import com.ralromex.core.webkit.js.onSaveImageToAlbum
import com.ralromex.core.webkit.js.onShareSocialMedia
import com.ralromex.logger.TvingLog
import dagger.hilt.android.internal.managers.FragmentComponentManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * A full-screen dialog that shows the page of its "arg_url" argument in a [FloatingWebView] with the
 * floating page bridge. "arg_native_animated" fades it in and out natively; "arg_open_modal_web_by_caller"
 * says the caller opened it from a modal web view (then it has a close option that hands the next URL back).
 */
class FloatingWebViewDialogFragment : DialogFragment() {
    @JvmField var webView: FloatingWebView? = null
    @JvmField var pendingAppCallId: String? = null
    /** The provider of the social sign-in under way: the pending app call its result answers. */
    var socialLoginType: String?
        get() = pendingAppCallId
        set(value) { pendingAppCallId = value }
    var isDismissing = false

    /** The web view stays transparent until the page is ready. */
    val isWebViewHidden = MutableStateFlow(true)
    val isPageLoading = MutableStateFlow(false)

    @Suppress("UNCHECKED_CAST")
    val nativeAnimated: Lazy<Boolean> = lazy(FragmentLambda(this, 1) as () -> Boolean)
    @Suppress("UNCHECKED_CAST")
    val hasCloseOption: Lazy<Boolean> = lazy(FragmentLambda(this, 2) as () -> Boolean)
    @Suppress("UNCHECKED_CAST")
    val saveImageToAlbumLauncher: ControllerHolder by lazy(FragmentLambda(this, 0) as () -> ControllerHolder)

    val viewModel: FloatingWebViewModel by viewModels()

    val floatingWebViewNavigator = FloatingWebNavigator()
    val shareUrlUseCase = ShareUrlUseCase()

    /** Starts the social sign-in screen; its result goes to the page as the sign-in's token. */
    val fileChooserLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { LoginResultHandler(this, 0).accept(it) }

    /** The host screen's state (PiP, orientation), from the host activity's component. */
    val screenStateProvider: ScreenStateProvider by lazy {
        val component = FragmentComponentManager(this).generatedComponent() as AppComponentImpl
        component.activityComponent.screenStateProviderProvider.get() as ScreenStateProvider
    }

    private var loadJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val web = FloatingWebView(requireContext())
        web.alpha = 0f
        web.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                isPageLoading.value = false
                viewModel.uiState.value = WebViewReadyState
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                if (request.isForMainFrame) viewModel.uiState.value = WebViewErrorState(IllegalStateException(error.description.toString()))
            }
        }
        val bridge = viewModel.jsInterface
        web.addJavascriptInterface(bridge, "TvingAndroid")
        webView = web
        return FrameLayout(requireContext()).apply {
            addView(web, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each flow goes to its own WebEventHandler: the page's requests, its load, the screen's
        // state, toasts, and the social sign-in's start and token.
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch { viewModel.webToAppEvents.collect(WebEventHandler(this@FloatingWebViewDialogFragment, 0)) }
        scope.launch { viewModel.uiState.collect(WebEventHandler(this@FloatingWebViewDialogFragment, 1)) }
        scope.launch { screenStateProvider.state.collect(WebEventHandler(this@FloatingWebViewDialogFragment, 2)) }
        scope.launch { viewModel.toastMessages.collect(WebEventHandler(this@FloatingWebViewDialogFragment, 3)) }
        scope.launch { viewModel.socialLoginRequests.collect(WebEventHandler(this@FloatingWebViewDialogFragment, 4)) }
        scope.launch { viewModel.socialAuthTokenRequests.collect(WebEventHandler(this@FloatingWebViewDialogFragment, 5)) }
        loadAllowedUrl(getString(net.cj.cjhv.gs.tving.R.string.web_view_allow_web_view_url))
    }

    /** Loads the "arg_url" page when it is a web address; any other address is refused with [notAllowedMessage]. */
    fun loadAllowedUrl(notAllowedMessage: String) {
        val url = arguments?.getString("arg_url").orEmpty()
        if (!url.startsWith("https://") && !url.startsWith("http://")) {
            showConfirmDialog(notAllowedMessage)
            return
        }
        isPageLoading.value = true
        loadJob = viewLifecycleOwner.lifecycleScope.launch { webView?.loadUrl(url) }
    }

    fun cancelLoadJob() {
        loadJob?.cancel()
        loadJob = null
    }

    /** Shows [message] with one confirm button, which closes the dialog. */
    fun showConfirmDialog(message: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> closeDialog() }
            .show()
    }

    /** Fades the web view out (natively when [animated], or the "arg_native_animated" argument, says so), then dismisses. */
    fun fadeOutAndDismiss(animated: Boolean?) {
        val web = webView
        if (web == null || !(animated ?: nativeAnimated.value)) {
            closeDialog()
            return
        }
        web.animate().alpha(0f).setDuration(200).withEndAction { closeDialog() }.start()
    }

    fun close() {
        isDismissing = true
        cancelLoadJob()
        fadeOutAndDismiss(null)
    }

    fun closeDialog() {
        if (isAdded) dismissAllowingStateLoss()
    }

    /** After the page's setUser: the page hears that the user changed. */
    fun onSetUserResult(result: Result<Unit>) {
        result.onSuccess { webView?.onChangeUser() }.onFailure { TvingLog.e(it) }
    }

    /** After the page's setProfile: the page hears that the profile changed. */
    fun onSetProfileResult(result: Result<Unit>) {
        result.onSuccess { webView?.onChangeProfile() }.onFailure { TvingLog.e(it) }
    }

    /** Answers the page's save-to-album call with the save's outcome. */
    fun onImageSavedToAlbum(info: SaveImageToAlbumInfo, status: ImageShareStatus) {
        ImageShareResult.orNull(info.requestId, status.reason)?.let { webView?.onSaveImageToAlbum(it) }
    }

    /** Answers the page's share call: [failReason] null is a success. */
    fun onShareSocialMediaResult(info: ShareSocialMediaInfo, failReason: String?) {
        ImageShareResult.orNull(info.requestId, failReason)?.let { webView?.onShareSocialMedia(it) }
    }

    fun onInstagramStoryShared(info: ShareSocialMediaInfo, status: ImageShareStatus) =
        onShareSocialMediaResult(info, status.reason)

    override fun onDestroyView() {
        cancelLoadJob()
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    companion object {
        /** The image a page's source names, in the form the album saver and the story share take; an unknown source has none. */
        fun toLaunchable(source: ImageSource): ShareImage? = when (source) {
            is ImageSource.Base64 -> EncodedShareImage(source.dataUri)
            is ImageSource.ImageUrl -> RemoteShareImage(source.url)
            is ImageSource.Unknown -> null
        }
    }
}
