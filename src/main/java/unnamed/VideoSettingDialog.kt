package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The player's video settings sheet (quality and speed). Its content is DispatchingFunction2's
 * kind 15 over the arguments ("arg_video_quality", "arg_video_qualities", "arg_video_speed",
 * "arg_quality_gated", "arg_speed_gated"); a choice goes back under "request_key_player_settings".
 */
class VideoSettingDialog : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent(composableLambdaInstance(-1469035215, true, DispatchingFunction2(this@VideoSettingDialog, 15)) as @Composable () -> Unit)
        }
}
