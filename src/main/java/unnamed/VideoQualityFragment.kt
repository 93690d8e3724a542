package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView

/**
 * The player's video quality sheet: the qualities of "arg_video_qualities" with the one of
 * "arg_video_quality" selected. ActionLambda4 case 17 draws it, as case 4 draws the speed sheet
 * of [ComposeHostFragment3].
 */
class VideoQualityFragment : PlayerBottomSheetFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        PlayerBottomSheetFragment.setComposeContent(view, composableLambdaInstance(VideoQualityFragment::class.java.name.hashCode(), true, ActionLambda4(this, 17)))
        return view
    }
}
