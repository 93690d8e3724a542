package unnamed

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import com.ralromex.player_ui.dialog.language.item.VideoQualityItem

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
