package unnamed

import com.ralromex.sports.common.model.SportsPlayInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/** The player detail screen's sports data: the running refresh, the game's highlight clips, the latest data and play info. */
class SportsUpdateManager {
    var job: Job? = null
    val highlightClips = MutableStateFlow<HighlightClipInfo?>(null)
    val data = MutableStateFlow<Any?>(null)
    val playInfo = MutableStateFlow<SportsPlayInfo?>(null)
}
