/*
 * Feeds downloader updates for the current media code into the fragment's resource handler, with a
 * ProfilePosition built from content info.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vod

import br.ProfilePosition

/** Collects the downloader's updates for the current media code and feeds them to [VodPlayerFragment.handleResource]. */
private class PlayerInfoLauncher(
    private val fragment: VodPlayerFragment,
) {

    suspend operator fun invoke() {
        // The code is read once to pick the stream; null becomes empty, and collect suspends until
        // the flow ends.
        fragment.downloader.observe(fragment.vodViewModel.mediaCode.orEmpty())
            .collect {
                // mediaCode and contentInfo are read anew for each update.
                fragment.handleResource(
                    it,
                    fragment.vodViewModel.mediaCode.orEmpty(),
                    ProfilePosition.of(
                        fragment.contentInfo?.contentCode,
                        fragment.contentInfo?.channelCode,
                        fragment.contentInfo?.channelName,
                        fragment.contentInfo?.programCode,
                        fragment.contentInfo?.programName,
                        fragment.contentInfo?.episodeCode,
                        fragment.contentInfo?.mainCategoryCode,
                        fragment.contentInfo?.genre,
                    ),
                )
            }
    }
}
