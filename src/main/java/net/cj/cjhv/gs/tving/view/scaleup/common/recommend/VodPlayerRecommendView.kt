/*
 * A vertical recommendation panel for the VOD player that inflates its layout into itself. At
 * construction it adds one similar-content view to the container. Recommendation lists go only to
 * that similar view.
 */
package net.cj.cjhv.gs.tving.view.scaleup.common.recommend

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import databinding.VodPlayerRecommendViewBinding
import net.cj.cjhv.gs.tving.common.recommend.VodPlayerRecommendSimilarView
import unnamed.RecommendUiModel

class VodPlayerRecommendView(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Holds the child views added to the container. Currently it only ever gets the single similar
     * view.
     */
    private val recommendViews = arrayListOf<VodPlayerRecommendSimilarView>()
    private val binding: VodPlayerRecommendViewBinding =
        VodPlayerRecommendViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setUpSimilarView()
    }

    /**
     * Runs from init, after binding is created, so the container exists when the child is added.
     */
    private fun setUpSimilarView() {
        val similarView = VodPlayerRecommendSimilarView(context).also {
            recommendSimilarView = it

            binding.recommendContainer.addView(it)
        }

        recommendViews.add(recommendSimilarView)
    }

    /**
     * lateinit has no initializer, so declaring it after init does not overwrite the value set
     * during init.
     */
    private lateinit var recommendSimilarView: VodPlayerRecommendSimilarView

    /**
     * Calling this before init would fail on the lateinit field, but init always runs first
     * because it happens at construction.
     */
    fun setRecommends(newRecommends: List<RecommendUiModel>) {
        recommendSimilarView.setRecommends(newRecommends)
    }
}
