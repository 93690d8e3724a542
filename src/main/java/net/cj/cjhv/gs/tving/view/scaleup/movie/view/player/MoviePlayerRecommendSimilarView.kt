/*
 * Shows related contents as a horizontal list of posters that the caller fills through
 * showContents. The view starts hidden and becomes visible whenever a list is submitted.
 * SimilarContentAdapter is a ListAdapter, so submitted lists are compared with
 * RelatedContentDiffCallback and only changed rows are rebound. Each SimilarViewHolder sets its
 * pass tag, label, title, dubbing badges, poster, age grade and free label from one item, and a
 * click opens that content by its code.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie.view.player

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import net.cj.cjhv.gs.tving.common.config.AppConfig
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType
import databinding.ItemMovieSimilarBinding
import databinding.LayoutMoviePlayerRecommendSimilarBinding
import decoration.SimilarItemDecoration
import diff.RelatedContentDiffCallback
import ext.StringExt
import grade.GradeImageHelper
import helper.ContentTitleHelper
import model.RelatedContents
import navigation.ContentNavigator
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.view.scaleup.MultiWindowListener
import net.cj.cjhv.gs.tving.common.util.ImageLoader

/**
 * 비슷한 콘텐츠 목록을 가로 리스트로 보여주는 뷰
 */
class MoviePlayerRecommendSimilarView(
    context: Context, attrs: AttributeSet? = null
) : MoviePlayerRecommendSimilarBaseView(context, attrs), MultiWindowListener {


    /**
     * Must be assigned before the first item is bound, because bind reads it for every row to
     * decide the free label.
     */
    lateinit var preference: AppConfig

    /**
     * Inflated and attached to this view at construction, before init runs.
     */
    private val binding = LayoutMoviePlayerRecommendSimilarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Created before init so initRecyclerView can attach it.
     */
    private val adapter = SimilarContentAdapter()

    init {
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // Kept hidden until showContents is called.
        visibility = View.GONE
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = this@MoviePlayerRecommendSimilarView.adapter
            isNestedScrollingEnabled = false
            // Adds the decoration only when none is present, so spacing is not doubled if this
            // setup runs again.
            if (itemDecorationCount == 0) {
                addItemDecoration(SimilarItemDecoration())
            }
        }
    }

    /**
     * Setting the adapter to null and back makes the RecyclerView drop its item views and bind
     * them again after a window mode change.
     */
    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        binding.recyclerView.adapter = null
        binding.recyclerView.adapter = adapter
    }

    /**
     * Shows the view on every call, including when the list is empty; the diff runs against the
     * previously submitted list.
     */
    fun showContents(contents: List<RelatedContents.Item>) {
        adapter.submitList(contents)
        visibility = View.VISIBLE
    }

    inner class SimilarContentAdapter : ListAdapter<RelatedContents.Item, SimilarContentAdapter.SimilarViewHolder>(
        RelatedContentDiffCallback()
    ) {
        private val imageQuality = "480"

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimilarViewHolder {
            val binding = ItemMovieSimilarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SimilarViewHolder(binding)
        }

        override fun onBindViewHolder(holder: SimilarViewHolder, position: Int) {
            bindItem(holder, position)
        }

        private fun bindItem(viewHolder: SimilarViewHolder, position: Int) {
            // Binds the item only when getItem returns a value.
            getItem(position)?.let {
                viewHolder.bind(it)
            }
        }

        inner class SimilarViewHolder(private val binding: ItemMovieSimilarBinding
        ) : RecyclerView.ViewHolder(binding.getRoot()) {


            private fun onItemClick(item: RelatedContents.Item, holder: SimilarViewHolder, it: View) {

                // An item with an empty or null code opens nothing.
                if (!TextUtils.isEmpty(item.code)) {
                    ContentNavigator.openContent(
                        holder.binding.getRoot()
                            .getContext(), ContentType.MOVIE, item.code
                    )
                }
            }

            fun bind(item: RelatedContents.Item) {
                binding.getRoot().setOnClickListener {
                    onItemClick(item, this, it)

                }
                // Shown only when the billing package tag equals "single" in any letter case.
                if ("single".equals(
                        item.billingPackageTag, true
                    )
                ) binding.passTag.visibility = View.VISIBLE else binding.passTag.visibility = View.GONE

                // LABEL RULE (Event > Cine Same > blank display)
                if (item.isEvent) { // 이벤트
                    // Event outranks Cine Same, and neither branch shows the new label, which
                    // stays hidden in every case here.
                    binding.newLabel.visibility = View.GONE
                    binding.cineSameLabel.visibility = View.GONE
                    binding.eventLabel.visibility = View.VISIBLE
                } else if (item.isCineSame) { // 극장동시
                    binding.newLabel.visibility = View.GONE
                    binding.cineSameLabel.visibility = View.VISIBLE
                    binding.eventLabel.visibility = View.GONE
                } else { // 이벤트, 극장동시 모두 아닌 경우
                    binding.newLabel.visibility = View.GONE
                    binding.cineSameLabel.visibility = View.GONE
                    binding.eventLabel.visibility = View.GONE
                }
                // 자막, 더빙 포스팅 및 제목 표기
                val contentNames = ContentTitleHelper.getVersionPrefix(
                    "", StringExt.nullToEmpty(item.subtitleVerYn), StringExt.nullToEmpty(item.dubVerYn)
                )
                // The version prefix is built from the subtitle and dub flags only, with an empty
                // direct-version flag, and placed before the name.
                binding.title.setText("$contentNames${item.name}")
                // Every badge and the badge line are hidden first, so a recycled holder shows none
                // left over from its earlier item.
                binding.barrierFreeBadge.visibility = View.GONE

                binding.dubBadge.visibility = View.GONE
                // 영문/다국어 더빙 (영어 더빙)
                binding.engDubBadge.visibility = View.GONE

                binding.korDubBadge.visibility = View.GONE
                binding.badgeLine.visibility = View.GONE

                // 영문/다국어 더빙 노출 기준 & 우리말 더빙
                if ("Y".equals(
                        StringExt.nullToEmpty(item.engDubYn),
                        true
                    )
                ) {
                    // English dubbing wins over Korean dubbing; the badge line appears only when
                    // one of the two badges is shown.
                    binding.engDubBadge.visibility = View.VISIBLE
                    binding.badgeLine.visibility = View.VISIBLE
                } else if ("Y".equals(
                        StringExt.nullToEmpty(item.korDubYn),
                        true
                    )
                ) {
                    binding.korDubBadge.visibility = View.VISIBLE
                    binding.badgeLine.visibility = View.VISIBLE
                }

                // Loads the poster at quality "480" with the empty poster drawable as placeholder.
                ImageLoader.load(
                    binding.getRoot().getContext(),
                    item.imageUrl,
                    imageQuality,
                    binding.imagePoster,
                    R.drawable.empty_184_x_263
                )

                // 연령 등급
                GradeImageHelper.setGradeImage(binding.imageAge, item.gradeCode)
                binding.imageAge.visibility = View.VISIBLE

                // Visible only for a free item while the "PAY_YN" preference is false; a missing
                // preference counts as false.
                binding.freeLabel.visibility = if (item.isFree && !preference.getBoolean(
                        "PAY_YN",
                        false
                    )
                ) View.VISIBLE
                else
                    View.GONE
            }
        }
    }

}
