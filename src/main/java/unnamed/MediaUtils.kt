package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/** Shared composables under the R8 name MediaUtils (claims/MediaUtils; other members go to its requests.md). */
object MediaUtils {
    /**
     * The TVING talk screen of a program (FragmentContentLambda, ComposeHostFragment2): joins the talk
     * channel [channelUrl] through [viewModel] once, then shows the program's title (or the channel's),
     * a back button running [onBack], a heart button with the talk's heart count, and the channel's messages as they arrive. [authGate],
     * [fragmentManager] and the cast / large-screen flags are the screen's context as the fragment hands it.
     */
    @JvmStatic
    fun AuthGateScreen(
        isLargeScreen: Boolean,
        isCastConnected: Boolean,
        fragmentManager: androidx.fragment.app.FragmentManager,
        channelUrl: String,
        authGate: com.ralromex.core.domain.authgate.model.AuthGate,
        onBack: Function0<*>,
        viewModel: PlaylistStore,
        modifier: Modifier?,
        programCode: String?,
        programTitle: String?,
        composer: Composer,
        changed: Int,
    ) = restartGroup(-1928417036, composer, changed) {
        androidx.compose.runtime.LaunchedEffect(channelUrl) { viewModel.initSendbird(0, channelUrl, true) }
        val channelTitle = viewModel.titleFlow.collectAsState().value
        val messages = viewModel.itemsFlow.collectAsState().value
        val heartCount = viewModel.countFlow.collectAsState().value
        val scope = androidx.compose.runtime.rememberCoroutineScope()
        androidx.compose.foundation.layout.Column((modifier ?: Modifier).fillMaxSize()) {
            androidx.compose.foundation.layout.Row(verticalAlignment = Alignment.CenterVertically) {
                androidx.compose.material3.TextButton(onClick = { onBack.invoke() }) { Text("<") }
                Text(programTitle ?: channelTitle)
                // A heart sent to the talk (HeartCountSync's increaseHeartCount); the count shows once it is known.
                val heartDescription = androidx.compose.ui.res.stringResource(net.cj.cjhv.gs.tving.R.string.desc_tving_talk_heart)
                androidx.compose.material3.TextButton(
                    onClick = { scope.launch { viewModel.increaseHeartCount() } },
                    modifier = Modifier.semantics { contentDescription = heartDescription },
                ) { Text(if (heartCount >= 0) "\u2665 $heartCount" else "\u2665") }
            }
            LazyColumn(Modifier.fillMaxSize().padding(horizontal = if (isLargeScreen) 24.dp else 16.dp)) {
                items(messages) { message -> Text(message.toString(), Modifier.padding(vertical = 4.dp)) }
            }
        }
    }
}
