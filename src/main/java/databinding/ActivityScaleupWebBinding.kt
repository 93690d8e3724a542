/*
 * Inflates the web screen's layout, whose root has to be a RelativeLayout. The four toolbar views
 * are grouped in the nested Toolbar holder, next to the WebView and the three overlay layouts.
 * @JvmField exposes every view to Java callers as a plain field rather than a getter.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.webkit.WebView
import androidx.viewbinding.ViewBinding
import net.cj.cjhv.gs.tving.R

/** View binding of layout/activity_scaleup_web. */
class ActivityScaleupWebBinding private constructor(
    private val rootView: RelativeLayout, @JvmField val toolbar: Toolbar, @JvmField val webView: WebView,
    @JvmField val overlayLayout: RelativeLayout, @JvmField val loadingLayout: RelativeLayout, @JvmField val progressLayout: RelativeLayout,
) : ViewBinding {
    override fun getRoot(): RelativeLayout = rootView

    /**
     * A plain holder whose views are all looked up from the screen's root, not from the toolbar
     * view.
     */
    class Toolbar(@JvmField val root: View, @JvmField val titleText: TextView, @JvmField val backButton: View, @JvmField val forwardButton: View)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityScaleupWebBinding {
            // The cast throws if the layout's root is not a RelativeLayout.
            val root = inflater.inflate(R.layout.activity_scaleup_web, null, false) as RelativeLayout
            val toolbar = Toolbar(root.requireViewById(R.id.scaleup_web_toolbar), root.requireViewById(R.id.scaleup_web_title),
                root.requireViewById(R.id.scaleup_web_back), root.requireViewById(R.id.scaleup_web_forward))
            return ActivityScaleupWebBinding(root, toolbar, root.requireViewById(R.id.scaleup_web_view), root.requireViewById(R.id.scaleup_web_overlay),
                root.requireViewById(R.id.scaleup_web_loading), root.requireViewById(R.id.scaleup_web_progress))
        }
    }
}
