/*
 * Runs a start, remove or renew on the download manager for the request's media code, then
 * collects that flow with a SummaryCollector built from the same fragment, sink and request.
 */
package unnamed

class ContentLookupCollector(
    private val provider: EpisodeDetailFragment,
    private val request: DownloadSummary,
    private val sink: BaseDimensions,
) {

    /**
     * Suspends until the flow ends; the last argument is 0 here, 1 for remove and 2 for renew.
     */
    suspend fun startCollecting() = provider.viewModel
        .downloadManager.start(request.mediaCode)
        .collect(SummaryCollector(provider, sink, request, 0))

    suspend fun removeCollecting() = provider.viewModel
        .downloadManager.remove(request.mediaCode)
        .collect(SummaryCollector(provider, sink, request, 1))

    suspend fun renewCollecting() = provider.viewModel
        .downloadManager.renew(request.mediaCode)
        .collect(SummaryCollector(provider, sink, request, 2))

}
