package unnamed

import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding of layout dialog_home_popup: the compose view the home pop-up is drawn in. */
class DialogHomePopupBinding(
    private val rootView: ConstraintLayout,
    @JvmField val homePopup: ComposeView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
