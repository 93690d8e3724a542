package unnamed

import kotlin.coroutines.Continuation

// ---- A shorts chain group's channels (ShortsItemFragment) ----

/**
 * Loads a chain group's channels from [apiUrl] (the group's feed) into the view model's channel
 * list; a failed load is logged and leaves the list as it was.
 */
class FeedChannelLoadTask(
    val apiUrl: String,
    val viewModel: ChannelListViewModel,
    completion: Continuation<Any?>?,
) : SuspendStepLambda(completion) {
    override fun copy(completion: Continuation<Any?>): SuspendStepLambda = FeedChannelLoadTask(apiUrl, viewModel, completion)

    override suspend fun run(argument: Any?): Any? {
        if (apiUrl.isEmpty()) return Unit
        viewModel.isLoading.value = true
        try {
            val response = viewModel.repository.dataSource.api.fetchChainFeed(apiUrl)
            val gson = com.google.gson.Gson()
            val channels = response.items.orEmpty().mapNotNull { item ->
                runCatching { gson.fromJson(gson.toJsonTree(item), ShortsContent::class.java) }.getOrNull()
            }
            viewModel._channels.value = channels
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e
        } catch (e: Exception) {
            com.ralromex.logger.TvingLog.e(e.toString())
        } finally {
            viewModel.isLoading.value = false
        }
        return Unit
    }
}
