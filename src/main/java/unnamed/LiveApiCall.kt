/*
 * Runs one of four calls on holder.apiService, chosen by id, each given the same channel code,
 * region code and profile id; invoke returns the raw result typed as Any.
 */
package unnamed

import com.ralromex.core.data.remote.source.live.NewLiveApiService

internal class LiveApiCall(
    private val id: Int,
    private val holder: LayoutListenerHolder,
    private val channelCode: String,
    private val regionCode: String,
    private val profileId: String
) {
    /**
     * Ids 0, 1 and 2 pick the first three calls; any other value, negative ones included,
     * unregisters bookmark channels.
     */
    suspend operator fun invoke(): Any = when (id) {
        0 -> holder.apiService.getAllContent(channelCode, regionCode, profileId)
        1 -> holder.apiService.getLiveDetail(channelCode, regionCode, profileId)
        2 -> holder.apiService.registerBookmarkChannels(channelCode, regionCode, profileId)
        else -> holder.apiService.unregisterBookmarkChannels(channelCode, regionCode, profileId)
    }
}
