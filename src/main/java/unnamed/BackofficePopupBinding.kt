/*
 * Holds the views of the back-office popup dialog as fields: the close image, the two button
 * texts, the barrier and the pager.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2

/** View binding of layout dialog_backoffice_popup. */
class BackofficePopupBinding(
    private val rootView: ConstraintLayout,
    @JvmField val closeImage: AppCompatImageView,
    @JvmField val oneButtonText: TextView,
    @JvmField val twoButtonText: TextView,
    @JvmField val barrier: View,
    @JvmField val pager: ViewPager2,
) : ViewBinding {
    /**
     * Returns the root typed as ConstraintLayout, which narrows the View that ViewBinding
     * declares.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
