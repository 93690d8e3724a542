package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Asks for the content of a list once per [state] (SwitchLambda5 kind 22): when the fetch state
 * enters the composition, [callback] gets it, so the owner loads what the list shows.
 */
fun SharedHelpers.Companion.fetchContent(state: FetchState, callback: Function1<Any?, Unit>, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = {
        androidx.compose.runtime.LaunchedEffect(state) { callback(state) }
    }
    composableLambdaInstance(-1873044305, true, body).invoke(composer, changed)
}
