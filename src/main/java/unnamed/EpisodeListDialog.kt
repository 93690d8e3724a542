/*
 * Shows the episode list as a Compose bottom sheet. onCreateView hosts EpisodeListContent in a
 * ComposeView, which collects the view model's list, continue-play and loading flows and redraws
 * on each change. A tapped row goes to EventDispatchReference kind 9. The switch calls
 * setContinuePlay and then kind 10. A row flagged shouldLoadMore asks the view model for more once
 * it is composed.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.ralromex.player_ui.model.ContentParcelable
import javax.inject.Inject
import net.cj.cjhv.gs.tving.R

/**
 * The player's episode list sheet (ReceiverEventAdapter kind 0's ShowEpisodeDialogAction). Its view
 * model reads ARG_MEDIA_CODE, ARG_ORDER, ARG_PROGRAM_CODE and ARG_IS_FREE_USER; ARG_EVENT_CONTENT
 * is the playing content that the analytics events carry. A chosen episode plays in the player
 * that opened the sheet (EventDispatchReference kind 9); the continue-play switch is kind 10.
 */
class EpisodeListDialog : PlayerBottomSheetFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the view model outlives configuration changes;
     * it is created lazily on first access in EpisodeListContent.
     */
    private val viewModel: ProgramPlayerViewModel by viewModels()

    /**
     * Field-injected, so reading it before injection has run makes lateinit throw
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analyticsEventCollector: AnalyticsEventCollector

    var toast: Toast? = null

    /** The playing content, as the player handed it in. */
    val analyticsInfo: EventContent?
        get() = arguments?.let {
            // Null when there are no arguments or no ARG_EVENT_CONTENT parcelable; the value is
            // rebuilt from the bundle on every read.
            AppComposeUtils.getParcelableCompat(it, "ARG_EVENT_CONTENT", ContentParcelable::class.java)
        }?.toContentInfo()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        val content = @Composable { EpisodeListContent() }
        // The hash of the fragment's class name keys the composable lambda, so the key is fixed
        // for this class.
        setComposeContent(view, composableLambdaInstance(EpisodeListDialog::class.java.name.hashCode(), true, content))
        return view
    }

    fun showDialog(manager: FragmentManager, tag: String) {
        show(manager, tag)
    }

    /** Plays the episode [mediaCode] in the player that opened this sheet. */
    fun selectItem(mediaCode: String) {
        (parentFragment as? PlayerFragment)?.playerViewModel()?.dispatch(PlayMediaEvent(mediaCode))
    }

    @Composable
    private fun EpisodeListContent() {
        val state by viewModel.stateFlow.collectAsState()
        val continuePlay by viewModel.playingFlow.collectAsState()
        val loading by viewModel.loadingFlow.collectAsState()
        // Both are rebuilt on each recomposition; kind 9 takes the tapped media code and kind 10
        // takes the new switch value.
        val onItemClick = EventDispatchReference(this, 9)
        val onContinueSwitched = EventDispatchReference(this, 10)
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(stringResource(if (continuePlay) R.string.continue_play_selected else R.string.continue_play_unselected))
                // The view model is told first, and then the kind 10 dispatch gets the same new
                // value.
                Switch(checked = continuePlay, onCheckedChange = {
                    viewModel.setContinuePlay(it)
                    onContinueSwitched(it)
                })
            }
            // The spinner sits above the list while loading, and the list stays shown.
            if (loading) CircularProgressIndicator(Modifier.padding(16.dp))
            LazyColumn {
                // A state that is not a list shows no rows, and elements that are not
                // EpisodeItemUiState are dropped.
                items((state as? List<*>).orEmpty().filterIsInstance<EpisodeItemUiState>()) { item ->
                    if (item.shouldLoadMore) LaunchedEffect(item.mediaCode) { viewModel.loadMore() }
                    Column(Modifier.fillMaxWidth().clickable { onItemClick(item.mediaCode) }.padding(vertical = 8.dp)) {
                        // The playing episode is bold, and the synopsis is cut at two lines.
                        Text(item.title, fontWeight = if (item.isCurrentPlaying) FontWeight.Bold else FontWeight.Normal)
                        Text(item.synopsis, maxLines = 2)
                    }
                }
            }
        }
    }
}
