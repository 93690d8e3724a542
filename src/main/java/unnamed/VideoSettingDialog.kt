package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralromex.player_ui.dialog.language.item.VideoQualityItem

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

/**
 * The sheet's callbacks, posted as the player settings result the way MoreSettingDialog posts them:
 * kind 0 a chosen quality, kind 1 a chosen speed, kind 2 a gated row (1 quality, 2 speed), which is
 * handed to the player as the option to open.
 */
class VideoSettingLambdas(private val dialog: VideoSettingDialog, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val result = Bundle()
        when (kind) {
            0 -> {
                val item = value as VideoQualityItem? ?: return
                result.putString("arg_result_action", "result_action_change_quality")
                result.putInt("arg_video_quality", item.quality)
            }
            1 -> {
                result.putString("arg_result_action", "result_action_change_speed")
                result.putFloat("arg_video_speed", value as Float)
            }
            else -> result.putString(KEY_SELECTED_OPTION, if (value as Int == 1) OPTION_VIDEO_QUALITY else OPTION_SPEED)
        }
        dialog.setFragmentResult("request_key_player_settings", result)
        dialog.dismissAllowingStateLoss()
    }
}

/** The video settings sheet: the player's settings panel with the dialog's values. */
object VideoSettingSheets {
    fun settingSheet(
        item: Any?,
        speed: Float,
        items: List<*>,
        isQualityGated: Boolean,
        isSpeedGated: Boolean,
        onQualitySelected: Function1<Any?, Unit>,
        onSpeedSelected: Function1<Any?, Unit>,
        onGatedClick: Function1<Any?, Unit>,
        composer: Composer,
        changed: Int,
    ) {
        val content = (@Composable {
            ButtonHelper.PlayerSettingsPanel(
                item as VideoQualityItem?, speed, items as List<VideoQualityItem?>, isQualityGated, isSpeedGated,
                onQualitySelected, onSpeedSelected, onGatedClick,
            )
        }) as (Composer, Int) -> Unit
        content(composer, changed)
    }
}
