/*
 * Holds one grid cell for a dibbed item: create inflates the cell layout without attaching it, and
 * bind fills title and poster, shows the check box only in edit mode and wires the click.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import net.cj.cjhv.gs.tving.R

/** One dibbed content of a history dibs grid: its poster and title, and in edit mode whether it is selected. */
class DibsItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val poster: ImageView = view.requireViewById<ImageView>(R.id.dibs_poster)
    private val title: TextView = view.requireViewById<TextView>(R.id.dibs_title)
    private val check: CheckBox = view.requireViewById<CheckBox>(R.id.dibs_check)

    fun bind(item: WishHistoryItem, editMode: Boolean, selected: Boolean, onClick: (WishHistoryItem) -> Unit) {
        // A null title becomes empty text, so a recycled cell never keeps an earlier item's title.
        title.text = item.title.orEmpty()
        Glide.with(poster).load(item.imageUrl).into(poster)
        check.visibility = if (editMode) View.VISIBLE else View.GONE
        check.isChecked = selected
        // Setting the listener on every bind keeps a recycled cell reporting its current item.
        itemView.setOnClickListener { onClick(item) }
    }

    companion object {
        fun create(parent: ViewGroup) =
            DibsItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.history_dibs_item, parent, false))
    }
}
