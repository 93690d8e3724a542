package unnamed

import androidx.compose.runtime.collectAsState

/**
 * EntryScreen's content (kind 0): the screen's web page, laid in [modifier] while the top key is not
 * the excluded route; the view model's messages show as toasts, and its navigation and the screen's
 * events go to [onNavigate].
 */
class EntryScreenContent(
    private val modifier: androidx.compose.ui.Modifier?,
    private val viewModel: ScreenViewModel?,
    private val events: kotlinx.coroutines.flow.Flow<Any?>,
    private val context: android.content.Context,
    private val onNavigate: Function1<*, *>,
    private val routeMatch: androidx.compose.runtime.State<Any?>,
    private val kind: Int,
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        val navigate = onNavigate as Function1<Any?, Any?>
        val content: @androidx.compose.runtime.Composable () -> Unit = {
            val vm = viewModel
            androidx.compose.runtime.LaunchedEffect(events) { events.collect { navigate(it) } }
            if (vm != null) {
                androidx.compose.runtime.LaunchedEffect(vm) { vm.navigation.collect { navigate(it) } }
                androidx.compose.runtime.LaunchedEffect(vm) {
                    vm.messages.collect { message ->
                        if (message != null) android.widget.Toast.makeText(context, message.toString(), android.widget.Toast.LENGTH_SHORT).show()
                    }
                }
            }
            val bundle = vm?.stateFlow?.collectAsState()?.value
            androidx.compose.foundation.layout.Box(modifier ?: androidx.compose.ui.Modifier) {
                if (bundle != null && routeMatch.value != true) {
                    androidx.compose.ui.viewinterop.AndroidView(factory = { bundle.webView })
                }
            }
        }
        restartGroup(-370880124, composer, changed, content)
    }
}
