/*
 * Shows shorts as a grid of Compose cards inside a vertical layout that holds one RecyclerView.
 * Callers push data through setShorts into a ListAdapter, and each view holder hosts a ComposeView
 * whose content is reset on every bind to draw a card and forward clicks to the constructor's
 * listener. spanCount is shared state: the constructor sets it, updateSpanCount changes it, and
 * every layout-manager rebuild reads it.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vod.view.player

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import event.ShortsClickEvent

import unnamed.ShortsCard

import net.cj.cjhv.gs.tving.view.scaleup.MultiWindowListener

import model.ShortsInfo

class VodPlayerShortsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    isLargeScreen: Boolean = false,
    private val onItemClickListener: (ShortsClickEvent) -> Unit = {},
) : LinearLayout(context, attrs, defStyleAttr), MultiWindowListener {
    private val recyclerView = RecyclerView(context)

    private val adapter = ShortsAdapter()

    // 5 columns on large screens, 2 otherwise
    private var spanCount = if (isLargeScreen) 5 else 2

    init {
        orientation = VERTICAL

        recyclerView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        recyclerView.layoutManager = GridLayoutManager(context, spanCount)
        recyclerView.adapter = adapter

        // Padding and spacing are given in dp and converted to pixels, e.g. 12dp at density 2.0
        // gives 24px; toInt truncates any fraction.
        val density = resources.displayMetrics.density
        recyclerView.setPadding(
            (12 * density).toInt(),
            (20 * density).toInt(),
            (12 * density).toInt(),
            0,
        )
        // Lets cards scroll through the top padding instead of being clipped at its edge.
        recyclerView.clipToPadding = false
        recyclerView.addItemDecoration(SpacingItemDecoration((8 * density).toInt()))

        addView(recyclerView)
    }

    @Composable
    private fun ShortsItem(item: ShortsInfo, onItemClick: (ShortsClickEvent) -> Unit) {
        // A null image URL is passed as an empty string; the click lambda builds the event from
        // this item's codes and title.
        ShortsCard(
            item.imageUrl.orEmpty(),
            item.title,
            false,
            { onItemClick(ShortsClickEvent(item.shortsCode, item.programCode, item.title)) },
        )
    }

    // Rebuilds the grid with the current span count whichever way the mode changed.
    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        recyclerView.layoutManager = GridLayoutManager(context, spanCount)
    }

    fun updateSpanCount(isLargeScreen: Boolean) {
        val newSpan = if (isLargeScreen) 5 else 2
        // Only a real change, e.g. 2 to 5, replaces the layout manager, so repeated calls with the
        // same size keep the existing one.
        if (newSpan != spanCount) {
            spanCount = newSpan
            recyclerView.layoutManager = GridLayoutManager(context, spanCount)
            recyclerView.G0()
        }
    }

    fun setShorts(newShorts: List<ShortsInfo>) {
        // The adapter diffs the new list against the current one with ShortsDiffCallback.
        adapter.submitList(newShorts)
    }

    private inner class ShortsAdapter : ListAdapter<ShortsInfo, ShortsViewHolder>(ShortsDiffCallback()) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShortsViewHolder {
            val composeView = ComposeView(parent.context)
            composeView.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT,
            )
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.b_2)
            return ShortsViewHolder(composeView)
        }

        override fun onBindViewHolder(holder: ShortsViewHolder, position: Int) {
            holder.bind(getItem(position))
        }
    }

    private inner class ShortsViewHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view) {
        /**
         * Safe only because onCreateViewHolder always creates a ComposeView.
         */
        private val composeView = view as ComposeView

        fun bind(item: ShortsInfo) {
            // setContent replaces the previous composition, so a recycled holder shows the newly
            // bound item.
            composeView.setContent {
                this@VodPlayerShortsView.ShortsItem(item, onItemClickListener)
            }
        }
    }

    class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val layoutManager = parent.layoutManager as? GridLayoutManager
            val spanCount = layoutManager?.spanCount ?: 2
            val position = parent.getChildAdapterPosition(view)
            if (position != RecyclerView.NO_POSITION) {
                val column = position % spanCount
            }

            // Each card gets half the spacing on both sides, so neighbours end up a full spacing
            // apart; an odd value such as 9 gives 4 per side and a gap of 8.
            outRect.left = spacing / 2
            outRect.right = spacing / 2
            outRect.bottom = spacing
        }
    }
}
