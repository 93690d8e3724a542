/*
 * Inflates the player's recommendation layout, whose root LinearLayout is itself the container, so
 * recommendContainer and getRoot return the same view.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import net.cj.cjhv.gs.tving.R

/** View binding of layout/vod_player_recommend_view: the list's container is its root. */
class VodPlayerRecommendViewBinding private constructor(
    val recommendContainer: LinearLayout,
) : ViewBinding {
    override fun getRoot(): LinearLayout = recommendContainer

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VodPlayerRecommendViewBinding {
            // The cast throws if the layout's root is not a LinearLayout.
            val root = inflater.inflate(R.layout.vod_player_recommend_view, parent, false) as LinearLayout
            if (attachToParent) parent?.addView(root)
            return VodPlayerRecommendViewBinding(root)
        }
    }
}
