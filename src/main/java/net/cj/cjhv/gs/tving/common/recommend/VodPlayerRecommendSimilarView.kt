package net.cj.cjhv.gs.tving.common.recommend

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import net.cj.cjhv.gs.tving.view.scaleup.MultiWindowListener
import unnamed.RecommendUiModel
import unnamed.ScreenStateProvider

/**
 * The VOD player's "similar contents" row: a horizontal list of similar VODs (the host sets
 * [listAdapter], e.g. a SimilarVodAdapter). On a screen change (UiEventCollector mode 10) the list
 * is reset and its adapter set again, so its cells are laid out again for the new size.
 */
class VodPlayerRecommendSimilarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), MultiWindowListener {

    /** The row's views. */
    class Binding(val recyclerView: RecyclerView)

    val binding = Binding(RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    })

    /** The screen state whose changes reset the row; set by the host before the view is attached. */
    lateinit var screenStateProvider: ScreenStateProvider

    /** The list's adapter, as the host sets it. */
    var listAdapter: RecyclerView.Adapter<*>? = null
        set(value) {
            field = value
            binding.recyclerView.adapter = value
        }

    init {
        addView(binding.recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Puts the row back to its start: scrolled to the first cell. */
    fun resetState() {
        binding.recyclerView.stopScroll()
        binding.recyclerView.scrollToPosition(0)
    }

    /** Shows [items] in the list when its adapter lists recommendations (as SimilarVodAdapter does); otherwise they are dropped. */
    @Suppress("UNCHECKED_CAST")
    fun setRecommends(items: List<RecommendUiModel>) {
        (listAdapter as? ListAdapter<RecommendUiModel, *>)?.submitList(items)
    }

    /** A window size change lays the list out again, as a screen change does. */
    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        resetState()
        binding.recyclerView.adapter = null
        binding.recyclerView.adapter = listAdapter
    }

    companion object {
        /** The adapter that [view]'s list is to show. */
        @JvmStatic
        fun adapterOf(view: VodPlayerRecommendSimilarView): RecyclerView.Adapter<*>? = view.listAdapter
    }
}
