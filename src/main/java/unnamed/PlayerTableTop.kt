package unnamed

import android.app.PictureInPictureParams
import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import net.cj.cjhv.gs.tving.R

// The player detail screen's table-top (half-folded) controller: what PlayerDetailFragment shows on
// the lower half while the hinge is reported.

/** What the table-top controller shows: the program's name, whether it is live, its view count, and the media it is about. */
data class TableTopMeta(val programName: String, val isLive: Boolean, val viewCount: Long, val mediaCode: String)

/**
 * The table-top controller: the title and view count of the media on top, the KBO other-game button
 * (its choice handed to [onKboStatsClick]), the talk button unless [isTvingTalkHidden], and close.
 */
@Composable
fun TableTopController(
    title: String?,
    viewText: String,
    isTvingTalkHidden: Boolean,
    onKboStatsClick: (SportsOtherGame) -> Unit,
    onTvingTalkClick: () -> Unit,
    onClose: () -> Unit,
) {
    Column(Modifier.fillMaxSize().background(Color.Black).padding(16.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Column(Modifier.weight(1f)) {
                if (title != null) Text(title, color = Color.White, fontSize = 16.sp)
                Text(viewText, color = Color.Gray, fontSize = 12.sp)
            }
            TextButton(onClick = onClose) { Text(stringResource(R.string.common_close), color = Color.White) }
        }
        Row(Modifier.fillMaxWidth().padding(top = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = { onKboStatsClick(SportsOtherGame(0, false)) }) {
                Text(stringResource(R.string.player_sports_other_game), color = Color.White)
            }
            if (!isTvingTalkHidden) {
                TextButton(onClick = onTvingTalkClick) { Text(stringResource(R.string.tving_talk), color = Color.White) }
            }
        }
    }
}

/** The table-top controller over the fragment's current meta (shown until the table-top collector sets its own content). */
@Composable
fun TableTopControllerContent(fragment: PlayerDetailFragment) {
    val meta by fragment.viewModel.tableTopMetaEvent.collectAsState()
    val talkOpen by fragment.viewModel.isTvingTalkOpen().collectAsState()
    val info = meta ?: return
    TableTopController(
        title = info.programName.ifBlank { null },
        viewText = if (info.isLive) StringUtils.formatViewCountWithLive(info.viewCount) else StringUtils.formatViewCount(info.viewCount),
        isTvingTalkHidden = talkOpen,
        onKboStatsClick = { mode ->
            fragment.playerOverlayHelper?.showKboLiveDialog(fragment.childFragmentManager, info.mediaCode, mode, fragment)
        },
        onTvingTalkClick = {
            fragment.viewModel.emitEvent(PlayerDetailEvent.OpenTableTopTalk)
            fragment.closeTableTopController()
        },
        onClose = { fragment.closeTableTopController() },
    )
}

/**
 * Opens the KBO other-game sheet for [mediaCode] from the table-top controller, as the player's other-game
 * button does: the game code of the screen, the media as the selected item, and [mode]'s sheet mode
 * (multi view 1, else 0, the values the sheet reads from ARG_OTHER_GAME_MODE).
 */
fun PlayerSettings.showKboLiveDialog(manager: FragmentManager, mediaCode: String, mode: SportsOtherGame, fragment: PlayerDetailFragment) {
    val dialog = SportsGameDialogFragment()
    dialog.arguments = Bundle().apply {
        putString("ARG_GAME_CODE", fragment.viewModel.gameCode.value.orEmpty())
        putString("ARG_MEDIA_CODE", mediaCode)
        putStringArray("ARG_SELECTED_ITEM_CODES", arrayOf(mediaCode))
        putInt("ARG_OTHER_GAME_MODE", if (mode.multiView) 1 else 0)
    }
    dialog.show(manager, "KboOtherGameDialog")
}

/**
 * The dialog that hosts a compose screen with the player (PlayerDetailFragment's grandparent): when
 * its sheet hands a result back it sets whether the activity enters picture-in-picture by itself
 * when the user leaves, then closes.
 */
open class TvingComposeHostFragment : DialogFragment() {
    /** Whether leaving the app enters picture-in-picture on its own (Android 12 and later). */
    fun setAutoPip(enabled: Boolean) {
        val activity = activity ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            activity.setPictureInPictureParams(PictureInPictureParams.Builder().setAutoEnterEnabled(enabled).build())
        }
    }
}

/**
 * The multi view's answer to its other-game sheet ("request_key_kbo_other_game_dialog"): a game
 * picked for the activated card (result_action_update_content_code, its media code under
 * ARG_GAME_CODE) is prepared in that card's player; the sheet's other results concern the single
 * player and are left alone here.
 */
class OtherGameResultListener(private val fragment: MultiPlayerFragment, private val kind: Int) :
    androidx.fragment.app.FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (result.getString("ARG_RESULT_ACTION") != "result_action_update_content_code") return
        val mediaCode = result.getString("ARG_GAME_CODE").orEmpty()
        if (mediaCode.isEmpty()) return
        val player = if (fragment.activatedPlayerTag == MultiPlayerFragment.buildPlayerTag("2")) {
            fragment.playerFragmentSecond
        } else {
            fragment.playerFragmentFirst
        }
        player.prepare(mediaCode)
    }
}
