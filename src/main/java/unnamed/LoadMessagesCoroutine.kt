/*
 * Collects one of two download-manager flows into a ChannelMessageCollector: mode 0 checks
 * downloaded episodes for the channel URL, and any other mode starts cast-info checking.
 */
package unnamed

class LoadMessagesCoroutine(
    val viewModel: VodDetailFragment,
    val channelUrl: String,
    val mode: Int
) {
    suspend operator fun invoke() {
        // The cast throws ClassCastException if the manager is a different implementation.
        val vm = viewModel.viewModel.manager as DownloadManagerImpl
        if (mode == 0) {
            vm.checkDownloadedEpisode(channelUrl).collect(ChannelMessageCollector(viewModel, channelUrl, 0))
        } else {
            vm.startCastInfoChecking(channelUrl).collect(ChannelMessageCollector(viewModel, channelUrl, 1))
        }
    }
}
