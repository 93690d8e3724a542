/*
 * Inflates layout activity_tving_web once and gives a screen its root frame and six child views,
 * each looked up by id, as properties.
 */
package net.cj.cjhv.gs.tving.databinding

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding
import net.cj.cjhv.gs.tving.R

/** View binding of layout/activity_tving_web. */
class ActivityTvingWebBinding private constructor(
    private val rootView: FrameLayout,
    val webView: WebView,
    val composeFailure: ComposeView,
    val composeChargingIndicator: ComposeView,
    val progressBarLoading: ProgressBar,
    val imageBackBtn: ImageView,
    val imageCloseBtn: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityTvingWebBinding {
            // Inflated with no parent and not attached, so the caller must set the root as its
            // content; the cast fails if the layout's root is not a FrameLayout.
            val root = inflater.inflate(R.layout.activity_tving_web, null, false) as FrameLayout
            // requireViewById throws when an id is missing, so a layout that drops one of these
            // views fails here, at inflation.
            return ActivityTvingWebBinding(
                root,
                root.requireViewById(R.id.webView),
                root.requireViewById(R.id.composeFailure),
                root.requireViewById(R.id.composeChargingIndicator),
                root.requireViewById(R.id.progressBarLoading),
                root.requireViewById(R.id.imageBackBtn),
                root.requireViewById(R.id.imageCloseBtn),
            )
        }
    }
}
