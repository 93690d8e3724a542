package unnamed

import kotlin.coroutines.Continuation

// ---- A shorts chain group's channels (ShortsItemFragment) ----

/**
 * Loads a chain group's channels from [apiUrl] (the group's feed) into the view model's channel
 * list: the loading flag is set, and the feed's answer goes to [ShortsChainCollector] (which puts
 * its items in the list and clears the flag; a failure leaves the list as it was).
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
        viewModel.repository.fetchChainFeed(apiUrl).collect(ShortsChainCollector(viewModel, 2))
        return Unit
    }
}
