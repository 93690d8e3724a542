package unnamed

import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI

/** The player screen's image requests (PlayerViewModel.playbackRequestHolder): the image server they go to. */
class PlaybackRequestHolder {
    fun getPlaybackRequest(): Result<String> = runCatching { CNAPI.IMAGE_HOST }
}
