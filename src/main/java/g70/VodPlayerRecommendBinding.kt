/*
 * Wraps layout/vod_player_recommend, whose only bound view is its LinearLayout root, so getRoot
 * and llVodPlayerRecommendViewSimilarContainer return the same view.
 */
package g70

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import net.cj.cjhv.gs.tving.R

/** View binding of layout/vod_player_recommend: the list's container is its root. */
class VodPlayerRecommendBinding private constructor(
    val llVodPlayerRecommendViewSimilarContainer: LinearLayout,
) : ViewBinding {
    override fun getRoot(): LinearLayout = llVodPlayerRecommendViewSimilarContainer

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VodPlayerRecommendBinding {
            // The cast throws ClassCastException if the layout's root is not a LinearLayout;
            // attaching happens only afterwards, when asked and a parent is given.
            val root = inflater.inflate(R.layout.vod_player_recommend, parent, false) as LinearLayout
            if (attachToParent) parent?.addView(root)
            return VodPlayerRecommendBinding(root)
        }
    }
}
