// The short-drama episode sheet's content (ApiInfoFragment, DispatchingFunction2 kind 26): its launched
// effect, its selection handler and the sheet composable in the compiled calling form.
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The sheet's launched effect (kind 12): each load failure the view model reports is shown as a toast. */
fun EffectLambdas(fragment: ApiInfoFragment, context: Context, completion: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Unit = {
    fragment.viewModel.events.collect { event ->
        if (event is ShortDramaEpisodeViewModel.ShowError) {
            fragment.toast?.cancel()
            fragment.toast = Toast.makeText(context, event.message, Toast.LENGTH_SHORT).also { it.show() }
        }
    }
}

/** The sheet's selection (kind 0): the chosen episode becomes the selected code, then the sheet closes. */
class EpisodeSheetLambdas(private val fragment: ApiInfoFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        fragment.viewModel.selectedCode.value = (item as ShortsItem).id
        fragment.closeSheet()
    }
}

object UiFunctions {
    /** The episode sheet: the program title over the list of episodes; a tap on one hands it to [onSelect]. */
    @JvmStatic
    fun episodeSheet(
        mediaCode: String,
        currentEpisodeCode: String,
        programTitle: String,
        programImageUrl: String,
        selectedSeasonIndex: Int,
        totalCount: Int,
        loadState: Any?,
        episodes: List<*>,
        seasons: List<*>,
        seasonNames: List<*>,
        sortOptions: List<*>,
        onSelect: Function1<Any?, Unit>,
        fetchPrev: Function0<Unit>,
        fetchNext: Function0<Unit>,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        restartGroup(-1101525186, composer, changed) {
            Column(modifier) {
                Text(programTitle)
                LazyColumn {
                    items(episodes) { episode ->
                        Text((episode as ShortsItem).title, Modifier.clickable { onSelect(episode) })
                    }
                }
            }
        }
    }
}
