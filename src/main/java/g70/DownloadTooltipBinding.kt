/*
 * Wraps layout/view_download_tooltip's root with its up arrow, down arrow and close icon views,
 * each found by id once in inflate.
 */
package g70

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import net.cj.cjhv.gs.tving.R

/** View binding of layout/view_download_tooltip. */
class DownloadTooltipBinding private constructor(
    private val rootView: View,
    val downloadTooltipUpArrow: ImageView,
    val downloadTooltipDownArrow: ImageView,
    val ivDownloadTooltipClose: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DownloadTooltipBinding {
            val root = inflater.inflate(R.layout.view_download_tooltip, parent, false)
            // With attachToParent true but a null parent nothing is added, and the binding still
            // holds the unattached root.
            if (attachToParent) parent?.addView(root)
            // Each requireViewById throws when its id is missing from the layout, so a binding is
            // never built with a missing view.
            return DownloadTooltipBinding(
                root,
                root.requireViewById(R.id.download_tooltip_up_arrow),
                root.requireViewById(R.id.download_tooltip_down_arrow),
                root.requireViewById(R.id.iv_download_tooltip_close),
            )
        }
    }
}
