/*
 * Inflates the download tooltip layout and keeps direct references to the views callers use, so
 * the balloon, message and close button need no later lookups. The root is a ConstraintLayout,
 * which getRoot returns as that type.
 */
package sx

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.common.customview.TrimmedWidthTextView

/** View binding of layout/download_tooltip. */
class DownloadTooltipBinding private constructor(
    val layoutDownloadTooltip: ConstraintLayout,
    val layoutDownloadBalloon: View,
    val textTooltipMessage: TrimmedWidthTextView,
    val btnTooltipClose: ImageView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = layoutDownloadTooltip

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DownloadTooltipBinding {
            // Inflating with attachToParent false and adding the view afterwards lets the parent
            // supply layout params while attaching only on request; a null parent with
            // attachToParent true just skips the add.
            val root = inflater.inflate(R.layout.download_tooltip, parent, false) as ConstraintLayout
            if (attachToParent) parent?.addView(root)
            // requireViewById throws if any of the three ids is missing from the layout, so a
            // broken layout fails here, not later.
            return DownloadTooltipBinding(
                root,
                root.requireViewById(R.id.layout_download_balloon),
                root.requireViewById(R.id.text_tooltip_message),
                root.requireViewById(R.id.btn_tooltip_close),
            )
        }
    }
}
