/*
 * Holds the component player layout's root ConstraintLayout and each child view as a field, from
 * the audio animation and refresh button to the surface, loading bar and text views. Code reads
 * views straight from the binding.
 */
package unnamed

import android.view.SurfaceView
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView

/** View binding of layout fragment_component_player, as ComponentPlayerFragment binds it. */
class ComponentPlayerBinding(
    private val rootView: ConstraintLayout,
    @JvmField val animationAudio: LottieAnimationView,
    @JvmField val btnRefresh: AppCompatImageButton,
    @JvmField val containerController: ConstraintLayout,
    @JvmField val foregroundActivated: View,
    @JvmField val imageCover: AppCompatImageView,
    @JvmField val loading: ProgressBar,
    @JvmField val surfaceView: SurfaceView,
    @JvmField val textDebug: AppCompatTextView,
    @JvmField val textError: AppCompatTextView,
    @JvmField val textTitle: AppCompatTextView,
) : ViewBinding {
    /**
     * Returns the root given at construction. Its ConstraintLayout type narrows ViewBinding's
     * View, so callers need no cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
