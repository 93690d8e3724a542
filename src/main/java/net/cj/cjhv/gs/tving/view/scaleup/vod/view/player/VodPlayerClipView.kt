/*
 * Shows a list of clips as a vertical grid of Compose thumbnail cards inside a LinearLayout, with
 * two columns normally and four on large screens. setClip hands a new list to a ListAdapter, which
 * diffs it against the current one and binds each item by setting the content of the ComposeView
 * in its holder. Tapping a card builds a ClipClickEvent and passes it to the listener given at
 * construction. setLargeScreen swaps the grid layout manager when the column count changes, and
 * the spacing decoration reads the current count from that manager on every layout pass.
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
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import event.ClipClickEvent
import model.ClipItem
import thumbnail.ClipThumbnailCard
import unnamed.TimeUtil

class VodPlayerClipView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    isLargeScreen: Boolean = false,
    private val onItemClickListener: (ClipClickEvent) -> Unit = { _ -> },
) : LinearLayout(context, attrs, defStyleAttr) {

    // Kotlin default arguments give Java callers, such as layout inflation, no shorter signatures,
    // so these constructors are written out; both end with isLargeScreen false and a listener that
    // does nothing.
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        this(context, attrs, defStyleAttr, false)

    private val recyclerView = RecyclerView(context)
    private val adapter = ClipAdapter()

    // Mutable so that setLargeScreen can compare against it and skip rebuilding the layout manager
    // when the column count is unchanged.
    private var spanCount = if (isLargeScreen) 4 else 2

    init {
        orientation = VERTICAL

        recyclerView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        recyclerView.layoutManager = GridLayoutManager(context, spanCount)
        recyclerView.adapter = adapter

        // Converts dp to pixels: at density 2.0, h is 32 px and v is 40 px, and the cast drops any
        // fraction.
        val h = (16 * resources.displayMetrics.density).toInt()
        val v = (20 * resources.displayMetrics.density).toInt()

        // No bottom padding is set; the last row's bottom gap comes from the decoration instead.
        recyclerView.setPadding(h, v, h, 0)
        // Lets cards scroll through the padded area instead of being clipped at the inset.
        recyclerView.clipToPadding = false

        recyclerView.addItemDecoration(
            GridSpacingDecoration((8 * resources.displayMetrics.density).toInt())
        )

        addView(recyclerView)
    }

    // =========================================================
    // 📌 Compose 썸네일 렌더링
    // =========================================================
    @Composable
    private fun ClipVerticalThumbnail(clip: ClipItem) {

        // A missing duration is formatted as 0 rather than leaving the label out.
        val duration = TimeUtil.formatDuration(clip.duration ?: 0)

        ClipThumbnailCard(
            title = clip.title.orEmpty(),
            clipId = clip.subtitle,
            duration = duration,
            height = 247.dp,
            rounded = false,
            imageUrl = clip.thumbnailUrl,
            onClick = {
                onItemClickListener(
                    ClipClickEvent(
                        programCode = clip.thumbnailUrl,
                        clipId = clip.subtitle
                    )
                )
            }
        )
    }

    // =========================================================
    // 📌 RecyclerView ViewHolder
    // =========================================================
    inner class ClipViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The cast holds because onCreateViewHolder only creates holders around a ComposeView.
         */
        private val composeView = view as ComposeView

        fun bind(item: ClipItem) {
            // Each bind replaces the previous composition content, so a recycled holder shows only
            // the newly bound clip.
            composeView.setContent {
                ClipVerticalThumbnail(item)
            }
        }
    }

    // =========================================================
    // 📌 DiffUtil
    // =========================================================
    private class ClipDiffCallback : DiffUtil.ItemCallback<ClipItem>() {

        /**
         * Items are matched by thumbnail URL, so two clips with the same URL are treated as the
         * same item when the lists are diffed.
         */
        override fun areItemsTheSame(oldItem: ClipItem, newItem: ClipItem): Boolean {
            return oldItem.thumbnailUrl == newItem.thumbnailUrl
        }

        override fun areContentsTheSame(oldItem: ClipItem, newItem: ClipItem): Boolean {
            // Uses ClipItem's equals; when this returns true the row is not rebound.
            return oldItem == newItem
        }
    }

    // =========================================================
    // 📌 Adapter
    // =========================================================
    private inner class ClipAdapter :
        ListAdapter<ClipItem, ClipViewHolder>(ClipDiffCallback()) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClipViewHolder {

            val composeView = ComposeView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
                // Keeps the composition alive while the view is detached and recycled, and
                // disposes it only when the hosting lifecycle is destroyed.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
            }

            return ClipViewHolder(composeView)
        }

        override fun onBindViewHolder(holder: ClipViewHolder, position: Int) {
            holder.bind(getItem(position))
        }

        fun updateItems(newItems: List<ClipItem>) {
            // submitList diffs on a background thread and applies the result asynchronously;
            // passing the list instance already shown does nothing.
            submitList(newItems)
        }
    }

    // =========================================================
    // 📌 Public API
    // =========================================================
    fun setClip(newClips: List<ClipItem>) {
        adapter.updateItems(newClips)
    }

    fun setLargeScreen(isLargeScreen: Boolean) {
        val newSpan = if (isLargeScreen) {
            4
        } else {
            2
        }

        if (newSpan != spanCount) {
            spanCount = newSpan

            // Assigning a new manager makes the RecyclerView lay out every item again with the new
            // column count.
            recyclerView.layoutManager = GridLayoutManager(context, spanCount)
            // Offsets depend on the span count, so they are recomputed
            recyclerView.invalidateItemDecorations()
        }
    }

    // =========================================================
    // 📌 Grid Spacing Decoration
    // =========================================================
    private class GridSpacingDecoration(
        private val spacing: Int
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {

            val lm = parent.layoutManager
            // Falls back to two columns if the manager is not a GridLayoutManager.
            val spanCount = (lm as? GridLayoutManager)?.spanCount ?: 2

            val position = parent.getChildAdapterPosition(view)
            // The column is the position modulo the span count; a child with no adapter position,
            // such as one being removed, is treated as the first column.
            val column = if (position != RecyclerView.NO_POSITION) position % spanCount else 0

            // Outer edges get no offset because the RecyclerView padding already covers them, and
            // inner edges split the spacing between neighbours. Example: spacing 16 px in two
            // columns gives column 0 left 0 and right 8, and column 1 left 8 and right 0, so cards
            // sit 16 px apart. With an odd spacing, spacing / 2 rounds down and the gap is one
            // pixel narrower.
            outRect.left = if (column == 0) 0 else spacing / 2
            outRect.right = if (column == spanCount - 1) 0 else spacing / 2
            // Every item gets a full spacing gap below it, the last row included.
            outRect.bottom = spacing
        }
    }
}
