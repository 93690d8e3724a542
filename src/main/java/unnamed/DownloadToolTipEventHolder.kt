package unnamed

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * One app-wide channel for the download tool tip: screens that cover it (the player, the web and
 * band screens) ask it to hide while they are attached and to come back when they leave.
 */
@Singleton
class DownloadToolTipEventHolder @Inject constructor() {
    val events = MutableSharedFlow<DownloadToolTipEvent>(extraBufferCapacity = 1)
}
