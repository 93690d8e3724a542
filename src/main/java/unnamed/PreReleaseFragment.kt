package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ralromex.logger.TvingLog
import com.ralromex.web.scaleup.type.WebViewType

/**
 * Opens a pre-release page's link: web URLs in the app's web screen, anything else (the app's own
 * scheme) as a deep link. A blank link or a missing activity opens nothing.
 */
class PreReleaseNavigator {
    fun navigate(activity: Activity?, url: String?) {
        if (activity == null || url.isNullOrBlank()) return
        val uri = Uri.parse(url)
        if (uri.scheme == "http" || uri.scheme == "https") {
            ColorUtils.openWebView(activity, url, WebViewType.CUSTOM_URL)
        } else {
            runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, uri)) }
                .onFailure { TvingLog.e(it) }
        }
    }
}

/** Writes the pre-release pages' events to the debug log, with the page they came from. */
class PreReleaseEventLogger(private val page: String) {
    fun log(event: PreReleaseEvent) {
        TvingLog.d(page, "onEvent() called with: event = $event", 3)
    }
}

/** The pre-release list page: a picked content opens its detail page ([PreReleaseDetailFragment]). */
class PreReleaseFragment : Fragment() {
    lateinit var navigator: PreReleaseNavigator
    private val logger = PreReleaseEventLogger("PreReleaseFragment")

    fun eventLogger(): PreReleaseEventLogger = logger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigator = PreReleaseNavigator()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = View.generateViewId() }

    /** Shows [contentCode]'s detail page over this one; back returns here. */
    fun onContentSelected(contentCode: String) {
        val container = (view?.parent as? ViewGroup)?.id ?: return
        parentFragmentManager.beginTransaction()
            .replace(container, PreReleaseDetailFragment.newInstance(contentCode))
            .addToBackStack(null)
            .commit()
    }
}

/** A content's pre-release detail page: its clips, loaded by [PreReleaseViewModel]. */
class PreReleaseDetailFragment : Fragment() {
    lateinit var navigator: PreReleaseNavigator
    private val logger = PreReleaseEventLogger("PreReleaseDetailFragment")
    val viewModel: Lazy<PreReleaseViewModel> = viewModels()

    fun eventLogger(): PreReleaseEventLogger = logger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigator = PreReleaseNavigator()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = View.generateViewId() }

    companion object {
        const val ARG_CONTENT_CODE = "ARG_CONTENT_CODE"

        fun newInstance(contentCode: String) = PreReleaseDetailFragment().apply {
            arguments = Bundle().apply { putString(ARG_CONTENT_CODE, contentCode) }
        }
    }
}
