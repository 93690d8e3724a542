/*
 * Gives typed access to the sheet's root ConstraintLayout, its header view, title border view,
 * title and information text views, and function list.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** View binding of layout dialog_bottom_sheet. */
class DialogBottomSheetBinding(
    private val rootView: ConstraintLayout,
    @JvmField val rvFunction: RecyclerView,
    @JvmField val tvInformation: TextView,
    @JvmField val tvTitle: TextView,
    @JvmField val vHeader: View,
    @JvmField val vTitleBorder: View,
) : ViewBinding {
    /**
     * Returns the layout passed to the constructor; no view is looked up here.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
