/*
 * Loads one kind of detail for a code and passes each result's data to the matching view model
 * selector: kind 0 the cast, 1 the intro, 2 the chat box's UI state, and any other value the ad
 * pay content. Each branch collects its flow to the end, so invoke suspends until that flow
 * completes, and emissions with null data are skipped.
 */
package unnamed

class CodeLoadCoroutine(
    val viewModel: PlayerViewModel,
    val code: String,
    val kind: Int
) {
    suspend operator fun invoke() {
        when (kind) {
            0 -> {
                val result = viewModel.mediaInfoRepository.getCastMediaInfo(code)
                result.collect { resource ->
                    resource.data?.let {
                        viewModel.selectCast(it)
                    }
                }
            }

            1 -> {
                // Bandwidth is read once when the request is built, so later bandwidth changes do
                // not alter this request.
                val result = viewModel.playbackPolicy.getIntro(
                    viewModel.contentRepository,
                    code,
                    viewModel.bandwidthMeter.currentBandwidth.value
                )
                result.collect { resource ->
                    resource.data?.let {
                        viewModel.selectIntro(it)
                    }
                }
            }

            2 -> {
                val result = viewModel.gateway.fetchChatBox(code)
                result.collect { resource ->
                    resource.data?.let { chatBox ->
                        chatBox.uiState.let {
                            viewModel.selectChatBox(it)
                        }
                    }
                }
            }

            else -> {
                val result = viewModel.gateway.fetchAdPay(code)
                result.collect { resource ->
                    resource.data?.let { adPay ->
                        adPay.content.let {
                            viewModel.selectAdPay(it)
                        }
                    }
                }
            }
        }
    }
}
