package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The home player's state: its screen, source, platform and player type, and whether an ad is playing. */
class HomePlayerViewModel : ViewModel() {
    val uiState = MutableStateFlow<Any?>(null)
    val dataSource = MutableStateFlow<Any?>(null)
    val platformType = MutableStateFlow<String?>(null)
    val adPlaying = MutableStateFlow(false)
    val playerType = MutableStateFlow<Any?>(null)
}
