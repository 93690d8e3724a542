/*
 * Holds the game-status layout's root ConstraintLayout and its views: the back button, the
 * other-games button, the background image, and the status and toolbar title and description
 * texts. The view fields are public JVM fields, so Java callers read them directly without
 * getters.
 */
package unnamed

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.ralromex.sports.player.component.PlayerPressedOpacityImageView

/** View binding of layout layout_sports_game_status. */
class LayoutSportsGameStatusBinding(
    private val rootView: ConstraintLayout,
    @JvmField val back_button_game_status: PlayerPressedOpacityImageView,
    @JvmField val btn_other_kbo_games: LinearLayoutCompat,
    @JvmField val image_game_background: AppCompatImageView,
    @JvmField val text_game_status_desc: TextView,
    @JvmField val text_game_status_title: TextView,
    @JvmField val toolbar_desc: TextView,
    @JvmField val toolbar_title: TextView,
) : ViewBinding {
    /**
     * Gives ViewBinding the ConstraintLayout that was passed in as the root. The return type is
     * narrowed from View to ConstraintLayout.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
