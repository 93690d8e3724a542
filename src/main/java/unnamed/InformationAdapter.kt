package unnamed

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** The information sheet's function rows: each shows its icon and title and runs its action when tapped. */
class InformationAdapter(diffCallback: DiffCallbacks) : ListAdapter<Any, InformationAdapter.RowHolder>(diffCallback) {

    class RowHolder(val row: TextView) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val padding = ScrollModifiers.dpToPx(16)
        val row = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER_VERTICAL
            compoundDrawablePadding = ScrollModifiers.dpToPx(8)
            setPadding(padding, padding, padding, padding)
        }
        return RowHolder(row)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = getItem(position) as TvingBottomSheetFunction
        holder.row.text = item.title
        holder.row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, 0, 0, 0)
        holder.row.setOnClickListener { item.onClickAction.invoke() }
    }
}
