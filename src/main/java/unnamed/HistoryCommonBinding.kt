package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** View binding of layout scaleup_fragment_history_common; noDataLayout is the empty view's own binding. */
class HistoryCommonBinding(
    private val rootView: FrameLayout,
    @JvmField val contentList: RecyclerView,
    @JvmField val contentsLayout: LinearLayout,
    @JvmField val noDataLayout: Any,
    @JvmField val progressBar: FrameLayout,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
