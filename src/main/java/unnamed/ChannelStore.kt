package unnamed

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow

/** The live channels the play queue offers (CoreComponent.channelStore); one per app. */
class ChannelStore(@JvmField val context: Context) {
    @JvmField val channels = MutableStateFlow<List<Any?>>(emptyList())
}
