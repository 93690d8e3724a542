package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2

/** View binding of layout fragment_multi_player: the two player cards and the controller's binding. */
class MultiPlayerBinding(
    private val rootView: ConstraintLayout,
    @JvmField val containerContents: ConstraintLayout,
    @JvmField val containerFirst: CardView,
    @JvmField val containerSecond: CardView,
    @JvmField val controller: MultiViewControllerBinding,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}

/** View binding of layout dialog_backoffice_popup. */
class BackofficePopupBinding(
    private val rootView: ConstraintLayout,
    @JvmField val closeImage: AppCompatImageView,
    @JvmField val oneButtonText: TextView,
    @JvmField val twoButtonText: TextView,
    @JvmField val barrier: View,
    @JvmField val pager: ViewPager2,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}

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
    override fun getRoot(): ConstraintLayout = rootView
}
