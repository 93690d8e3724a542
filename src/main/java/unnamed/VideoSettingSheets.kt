/*
 * Draws the video settings sheet by wrapping the player settings panel in a composable lambda and
 * running it with the caller's composer and change flags. The untyped item and list are cast to
 * quality items inside that lambda.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.ralromex.player_ui.dialog.language.item.VideoQualityItem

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
        // The cast to (Composer, Int) -> Unit lets the lambda be called directly with the given
        // composer and flags.
        val content = (@Composable {
            ButtonHelper.PlayerSettingsPanel(
                item as VideoQualityItem?, speed, items as List<VideoQualityItem?>, isQualityGated, isSpeedGated,
                onQualitySelected, onSpeedSelected, onGatedClick,
            )
        }) as (Composer, Int) -> Unit
        content(composer, changed)
    }
}
