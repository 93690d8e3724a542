/*
 * Hosts a single VodPlayerRecommendSimilarView inside the inflated recommend layout, created in
 * init, and passes recommendation lists and multi-window mode changes on to it. The similar view
 * is also kept in similarViews, which onMultiWindowModeChanged walks. clearSimilarViews empties
 * that list, after which mode changes are no longer forwarded, while setRecommends still reaches
 * the view through recommendSimilarView.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vod.view.player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import g70.VodPlayerRecommendBinding
import net.cj.cjhv.gs.tving.view.scaleup.MultiWindowListener
import net.cj.cjhv.gs.tving.common.recommend.VodPlayerRecommendSimilarView
import unnamed.RecommendUiModel

class VodPlayerRecommendView @JvmOverloads constructor(

    context: Context?, attrs: AttributeSet? = null

) : LinearLayout(context, attrs), MultiWindowListener {

    private val binding = VodPlayerRecommendBinding.inflate(LayoutInflater.from(context), this, true)

    private val similarViews = arrayListOf<MultiWindowListener>()
    /**
     * Assigned by initSimilarView during construction, so setRecommends can use it any time after
     * the constructor returns.
     */
    private lateinit var recommendSimilarView: VodPlayerRecommendSimilarView

    init {
        initSimilarView()
    }

    private fun initSimilarView() {
        recommendSimilarView = VodPlayerRecommendSimilarView(context)
        binding.llVodPlayerRecommendViewSimilarContainer.addView(
            recommendSimilarView
        )
        similarViews.add(recommendSimilarView)
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        similarViews.forEach { view -> view.onMultiWindowModeChanged(isInMultiWindowMode) }
    }

    fun clearSimilarViews() {
        similarViews.forEach { }
        similarViews.clear()
    }

    fun setRecommends(newRecommends: List<RecommendUiModel>) {
        recommendSimilarView.setRecommends(newRecommends)
    }


}
