/*
 * Fills a RecyclerView with rows built in code rather than from a layout. Each row is a vertical
 * LinearLayout holding a title TextView and a detail TextView. ListAdapter diffs each submitted
 * list through ItemDiff and rebinds only the rows that changed. onBindViewHolder either fills a
 * row from its item or, for a null entry, blanks the row and makes it tappable. dp turns
 * density-independent sizes into whole pixels for the padding.
 */
package unnamed

import android.graphics.Color
import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The purchase history list of [HistoryFragment]: one row per purchase (its title, then its
 * channel, air time and date). A missing entry (null) shows as a row whose tap loads the history
 * again through [onRefresh].
 */
class ContentListAdapter(
    private val onRefresh: () -> Unit,
    private val imageLoader: Any?,
    private val screenStateProvider: ScreenStateProvider,
) : ListAdapter<ContentItem4?, ContentListAdapter.RowHolder>(ItemDiff) {

    /**
     * Keeps direct references to the two text views so that binding never has to search the row
     * for them.
     */
    class RowHolder(val root: LinearLayout, val title: TextView, val detail: TextView) : RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val context = parent.context
        /**
         * The horizontal padding is the full 16 dp and the vertical padding is half of it. At
         * density 2.0 that gives 32 px on the sides and 16 px on top and bottom.
         */
        val padding = dp(context, 16)
        val title = TextView(context).apply {
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            maxLines = 2
        }
        val detail = TextView(context).apply {
            setTextColor(Color.GRAY)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            maxLines = 1
        }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding / 2, padding, padding / 2)
            // RecyclerView.LayoutParams lets the row span the list's width and grow to fit its two
            // lines of text.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(title)
            addView(detail)
        }
        return RowHolder(root, title, detail)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = getItem(position)
        // Holders are reused, so the null branch must clear both texts. Otherwise a recycled row
        // would still show the previous item's title.
        if (item == null) {
            holder.title.text = ""
            holder.detail.text = ""
            holder.root.setOnClickListener { onRefresh() }
            return
        }
        holder.title.text = item.title
        // Empty parts are dropped before joining. For example, channel "A", air time "" and date
        // "B" give "A · B".
        holder.detail.text = listOf(item.channel, item.airTime, item.date).filter { it.isNotEmpty() }.joinToString(" · ")
        // Removes any refresh listener left on this holder from an earlier null row, so a tap on a
        // real item does nothing.
        holder.root.setOnClickListener(null)
    }

    /**
     * Two entries count as the same row only when both key and code match. The row is rebound when
     * equals reports different contents.
     */
    private object ItemDiff : DiffUtil.ItemCallback<ContentItem4?>() {
        override fun areItemsTheSame(oldItem: ContentItem4, newItem: ContentItem4): Boolean =
            oldItem.key == newItem.key && oldItem.code == newItem.code

        override fun areContentsTheSame(oldItem: ContentItem4, newItem: ContentItem4): Boolean = oldItem == newItem
    }

    companion object {
        /**
         * The result is truncated toward zero. For example, 16 at density 2.625 gives 42, and 1 at
         * density 0.75 gives 0.
         */
        fun dp(context: Context, value: Int): Int = (value * context.resources.displayMetrics.density).toInt()
    }
}
