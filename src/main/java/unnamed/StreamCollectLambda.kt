/*
 * Builds a flow from a MediaInfoConverter over the owner's context, url and session id, and
 * collects it into a ShortDramaStateCollector. Variant 0 uses collector mode 2. Every other
 * variant, not just 1, takes the else branch with mode 3.
 */
package unnamed

// Collects the media info flow for the given url and session; variant 1 raises the loading flag first.
class StreamCollectLambda(
    private val variant: Int,
    private val owner: ShortDramaSpecialViewModel,
    private val url: String,
    private val sessionId: String
) {
    suspend fun run() {
        if (variant == 0) {
            // The cast throws if the owner's context does not implement MediaInfoRepository.
            val v = UiHelpers.createFlowState(
                MediaInfoConverter(
                    owner.context as MediaInfoRepository,
                    url,
                    sessionId
                )
            )
            // The call suspends until the flow finishes or the coroutine is cancelled.
            v.collect(ShortDramaStateCollector(owner, 2))
        } else {
            owner.isLoading.updateState(null, true)

            val v = UiHelpers.createFlowState(
                MediaInfoConverter(
                    owner.context as MediaInfoRepository,
                    url,
                    sessionId
                )
            )
            v.collect(ShortDramaStateCollector(owner, 3))
        }
    }
}
