/*
 * Inflates the player's double-tap layout: a rewind group and a forward group, each an icon with a
 * text, plus a CircleRippleView. The factory looks up all seven views and stores them; the code
 * that holds the binding sets their content and visibility.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralromex.player.view.CircleRippleView
import net.cj.cjhv.gs.tving.R

/** View binding of layout/player_double_tap_ripple. */
class PlayerDoubleTapRippleBinding private constructor(
    private val rootView: View,
    val rewindLayout: LinearLayout,
    val ivRewind: ImageView,
    val tvRewind: TextView,
    val forwardLayout: LinearLayout,
    val ivForward: ImageView,
    val tvForward: TextView,
    val rippleView: CircleRippleView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PlayerDoubleTapRippleBinding {
            val root = inflater.inflate(R.layout.player_double_tap_ripple, parent, false)
            // The root is added only when a parent is given and attaching was asked for; otherwise
            // it comes back detached.
            if (attachToParent) parent?.addView(root)
            // Any id missing from the layout makes requireViewById throw here, before the binding
            // exists.
            return PlayerDoubleTapRippleBinding(
                root,
                root.requireViewById(R.id.rewindLayout),
                root.requireViewById(R.id.ivRewind),
                root.requireViewById(R.id.tvRewind),
                root.requireViewById(R.id.forwardLayout),
                root.requireViewById(R.id.ivForward),
                root.requireViewById(R.id.tvForward),
                root.requireViewById(R.id.rippleView),
            )
        }
    }
}
