/*
 * Holds typed references to the multi-view controller layout's views, so callers reach each view
 * directly instead of looking it up by id. Every field is a non-null constructor argument: four
 * Guideline fields, four buttons, a dim background view, two ConstraintLayout groups, a bottom
 * button layout and two text views. getRoot hands back the root layout given at construction.
 */
package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding of the multi-view player's controller (the layout included as R.id.controller). */
class MultiViewControllerBinding(
    private val rootView: ConstraintLayout,
    @JvmField val barrierBottomSafeLine: androidx.constraintlayout.widget.Guideline,
    @JvmField val barrierEndSafeLine: androidx.constraintlayout.widget.Guideline,
    @JvmField val barrierStartSafeLine: androidx.constraintlayout.widget.Guideline,
    @JvmField val barrierTopSafeLine: androidx.constraintlayout.widget.Guideline,
    @JvmField val btnBack: androidx.appcompat.widget.AppCompatImageButton,
    @JvmField val btnGuide: androidx.appcompat.widget.AppCompatImageButton,
    @JvmField val btnMultiView: androidx.appcompat.widget.AppCompatButton,
    @JvmField val btnPlay: androidx.appcompat.widget.AppCompatImageButton,
    @JvmField val dimBackground: View,
    @JvmField val groupCenterButtons: androidx.constraintlayout.widget.Group,
    @JvmField val groupToolbar: androidx.constraintlayout.widget.Group,
    @JvmField val layoutBottomButtons: ConstraintLayout,
    @JvmField val textGuide: androidx.appcompat.widget.AppCompatTextView,
    @JvmField val textTitle: androidx.appcompat.widget.AppCompatTextView,
) : ViewBinding {
    /**
     * Returns the constructor's root typed as ConstraintLayout, so callers need no cast;
     * ViewBinding treats it as the layout's top view.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
