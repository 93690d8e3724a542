/*
 * View binding for the fragment_player_detail layout. inflate builds the root ConstraintLayout,
 * and the constructor then looks up each view by id once and keeps it in a field. Callers reach
 * the player, media meta, paused-ad and talk containers, the guidelines, spaces, barrier, hinge
 * and sports game status view through these fields.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Space
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding
import com.ralromex.sports.player.component.SportsGameStatusView
import net.cj.cjhv.gs.tving.R

/** View binding of layout fragment_player_detail. */
class PlayerDetailBinding private constructor(private val rootView: ConstraintLayout) : ViewBinding {
    /**
     * requireViewById throws during construction if an id is missing under the root, so a layout
     * without one of these views fails on inflate rather than on first use.
     */
    @JvmField val barrierPlayerBottom: Barrier = rootView.requireViewById<Barrier>(R.id.barrier_player_bottom)
    @JvmField val containerMediaMeta: FrameLayout = rootView.requireViewById<FrameLayout>(R.id.container_media_meta)
    /**
     * The phone and tablet media meta containers are both required, so the layout must hold both.
     */
    @JvmField val containerMediaMetaTablet: FrameLayout = rootView.requireViewById<FrameLayout>(R.id.container_media_meta_tablet)
    @JvmField val containerPausedAd: FrameLayout = rootView.requireViewById<FrameLayout>(R.id.container_paused_ad)
    @JvmField val containerPlayer: FrameLayout = rootView.requireViewById<FrameLayout>(R.id.container_player)
    @JvmField val containerTvingTalk: FrameLayout = rootView.requireViewById<FrameLayout>(R.id.container_tving_talk)
    @JvmField val controllerTableTopCompose: ComposeView = rootView.requireViewById<ComposeView>(R.id.controller_table_top_compose)
    @JvmField val guidePlayerEnd: Guideline = rootView.requireViewById<Guideline>(R.id.guide_player_end)
    @JvmField val guidePlayerEndPausedAd: Guideline = rootView.requireViewById<Guideline>(R.id.guide_player_end_paused_ad)
    @JvmField val guidePlayerStartPausedAd: Guideline = rootView.requireViewById<Guideline>(R.id.guide_player_start_paused_ad)
    @JvmField val guideTvingTalkStart: Guideline = rootView.requireViewById<Guideline>(R.id.guide_tving_talk_start)
    @JvmField val spacePlayerArea: Space = rootView.requireViewById<Space>(R.id.space_player_area)
    @JvmField val spaceTop: Space = rootView.requireViewById<Space>(R.id.space_top)
    @JvmField val sportsGameStatusView: SportsGameStatusView = rootView.requireViewById<SportsGameStatusView>(R.id.sports_game_status_view)
    @JvmField val tableTopHinge: View = rootView.requireViewById<View>(R.id.table_top_hinge)

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PlayerDetailBinding {
            // Inflated with attachToParent false, so the layout's own root is returned and cast to
            // ConstraintLayout. The parent still supplies the layout params.
            val root = inflater.inflate(R.layout.fragment_player_detail, parent, false) as ConstraintLayout
            // Attaching is done by hand here; with a null parent nothing is attached, even when
            // asked.
            if (attachToParent) parent?.addView(root)
            return PlayerDetailBinding(root)
        }
    }
}
