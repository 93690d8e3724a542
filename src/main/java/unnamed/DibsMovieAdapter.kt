/*
 * Feeds dibbed items to a grid through ListAdapter, diffing by code; edit mode and the selected
 * codes live here and reach each holder when it binds.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/** The dibbed-movies grid: a click goes to [onClick]; in edit mode each item shows whether it is selected. */
open class DibsMovieAdapter(
    private val onClick: (WishHistoryItem) -> Unit,
) : ListAdapter<WishHistoryItem, DibsItemViewHolder>(DIFF) {
    private var editMode = false
    private var selection: Set<String> = emptySet()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DibsItemViewHolder.create(parent)

    override fun onBindViewHolder(holder: DibsItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, editMode, item.code in selection, onClick)
    }

    fun setEditMode(editMode: Boolean) {
        // An unchanged flag returns early, skipping a full rebind.
        if (this.editMode == editMode) return
        this.editMode = editMode
        // Every visible cell's check box depends on the flag, so all rows are rebound rather than
        // diffed.
        notifyDataSetChanged()
    }

    /** The codes of the selected items. */
    fun setSelection(selection: Set<String>) {
        this.selection = selection
        notifyDataSetChanged()
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<WishHistoryItem>() {
            // Equal codes mark the same item, so a changed title updates that row in place instead
            // of a remove and insert.
            override fun areItemsTheSame(oldItem: WishHistoryItem, newItem: WishHistoryItem) = oldItem.code == newItem.code
            override fun areContentsTheSame(oldItem: WishHistoryItem, newItem: WishHistoryItem) = oldItem == newItem
        }
    }
}
