package unnamed

import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.ralromex.sports.player.component.PlayerPressedOpacityImageView

/** View binding of layout fragment_web_view_detail_player (the KBO player's web screen); the root is also the content layout. */
class FragmentWebViewDetailPlayerBinding(
    private val rootView: ConstraintLayout,
    @JvmField val rightMetaArea: FrameLayout,
    @JvmField val backButton: PlayerPressedOpacityImageView,
    @JvmField val loadingBar: ProgressBar,
    @JvmField val contentLayout: ConstraintLayout,
    @JvmField val webView: WebView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
