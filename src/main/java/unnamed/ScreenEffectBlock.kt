package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * While the screen is started, acts on the item the list put into [pendingState]: offline it shows the
 * disconnected dialog, online it goes to the screen's latest open callback; either way the item is
 * taken out again. [launcher] is the screen's share launcher.
 */
internal class ScreenEffectBlock(
    private val viewModel: PurchasedContentsViewModel,
    private val lifecycle: Lifecycle,
    private val launcher: ShareLauncher,
    private val context: Context,
    private val onOpen: State<*>,
    private val pendingState: MutableState<Any?>,
    private val showDisconnectedDialog: MutableState<Boolean>,
    completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            snapshotFlow { pendingState.value }.collect { item ->
                if (item == null) return@collect
                pendingState.value = null
                if (!NetworkStatus(context).isNetworkAvailable()) {
                    showDisconnectedDialog.value = true
                } else {
                    @Suppress("UNCHECKED_CAST")
                    (onOpen.value as (Any?) -> Any?).invoke(item)
                }
            }
        }
    }
}
