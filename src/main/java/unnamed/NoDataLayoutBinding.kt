package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of the history screens' no-data layout (R.id.noDataLayout). */
class NoDataLayoutBinding(
    private val rootView: LinearLayout,
    @JvmField val noDataMessage: TextView,
    @JvmField val noDataMoveButton: RelativeLayout,
    @JvmField val noDataMoveText: TextView,
    @JvmField val noDataTitle: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    /** Shows [item]; a part that is null is hidden (the move button with its text). */
    fun setData(item: NoDataItem) {
        noDataTitle.text = item.title
        noDataTitle.visibility = if (item.title == null) View.GONE else View.VISIBLE
        noDataMessage.text = item.message
        noDataMessage.visibility = if (item.message == null) View.GONE else View.VISIBLE
        noDataMessage.setCompoundDrawablesWithIntrinsicBounds(0, item.iconResId ?: 0, 0, 0)
        noDataMoveText.text = item.buttonText
        noDataMoveButton.visibility = if (item.buttonText == null) View.GONE else View.VISIBLE
    }
}
