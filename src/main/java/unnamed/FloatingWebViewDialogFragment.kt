package unnamed

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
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
    var socialLoginType: String? = null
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
                cancelLoadJob()
                if (isWebViewHidden.value) {
                    isWebViewHidden.value = false
                    view.animate().alpha(1f).setDuration(if (nativeAnimated.value) 200 else 0).start()
                }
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

    override fun onDestroyView() {
        cancelLoadJob()
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }
}
