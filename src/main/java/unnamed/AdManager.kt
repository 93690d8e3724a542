package unnamed

import android.content.Context

/** The ads (CoreComponent.adManager): whether an ad is showing over the player now. */
class AdManager(@JvmField val context: Context) {
    @JvmField val isVisible = kotlinx.coroutines.flow.MutableStateFlow(false)
}
