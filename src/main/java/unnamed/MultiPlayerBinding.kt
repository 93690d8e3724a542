package unnamed

import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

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
