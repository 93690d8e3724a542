package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding of layout fragment_web_view_home (the KBO web screen); the root is also the content layout. */
class KboWebBinding(
    private val rootView: ConstraintLayout,
    @JvmField val backButton: ImageView,
    @JvmField val errorLayout: LayoutListenerHolder,
    @JvmField val progressBar: ProgressBar,
    @JvmField val contentLayout: ConstraintLayout,
    @JvmField val statusBarPadding: View,
    @JvmField val webViewContainer: FrameLayout,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
