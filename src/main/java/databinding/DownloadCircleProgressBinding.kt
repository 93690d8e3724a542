/*
 * Inflates the circular download progress layout and exposes its progress bar and its state icon;
 * the factory can also attach the root to a given parent.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import net.cj.cjhv.gs.tving.R

/** View binding of layout/download_circle_progress. */
class DownloadCircleProgressBinding private constructor(
    private val rootView: View,
    val downloadProgress: ProgressBar,
    val downloadStateIcon: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DownloadCircleProgressBinding {
            // The root is added with addView only when attachToParent is true and the parent is
            // non-null, and the binding holds the inflated root in either case.
            val root = inflater.inflate(R.layout.download_circle_progress, parent, false)
            if (attachToParent) parent?.addView(root)
            return DownloadCircleProgressBinding(
                root,
                root.requireViewById(R.id.downloadProgress),
                root.requireViewById(R.id.downloadStateIcon),
            )
        }
    }
}
