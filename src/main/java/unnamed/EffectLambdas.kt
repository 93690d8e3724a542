package unnamed

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The short-drama episode sheet's content (ApiInfoFragment, DispatchingFunction2 kind 26): its launched
// effect, its selection handler and the sheet composable in the compiled calling form.

/** The sheet's launched effect (kind 12): each load failure the view model reports is shown as a toast. */
fun EffectLambdas(fragment: ApiInfoFragment, context: Context, completion: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Unit = {
    fragment.viewModel.events.collect { event ->
        if (event is ShortDramaEpisodeViewModel.ShowError) {
            fragment.toast?.cancel()
            fragment.toast = Toast.makeText(context, event.message, Toast.LENGTH_SHORT).also { it.show() }
        }
    }
}
