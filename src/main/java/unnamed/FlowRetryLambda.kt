/*
 * Drives a Loader through repeated rounds and attaches a SafeFlowCollector to the shared chat
 * state flow. retry takes its round limit from the mode and from the repository's readiness, and
 * observe hands the same number and retryMax to the collector.
 */
package unnamed

class FlowRetryLambda(
    private val paint: IterationUpdateMode,
    private val context: Repository,
    private val number: Int,
    private val retryMax: Int,
    private val messageUpdateProcessor: Loader
) {
    // Runs rounds until the loader reports that no further round is needed.
    suspend fun retry() {
        do {
            val again = when (paint) {
                IterationUpdateMode.ONCE -> {
                    // In ONCE mode a ready repository uses number and an unready one uses
                    // retryMax. Every other mode always uses number.
                    val retryCount = if (context.isReady()) number else retryMax
                    // Int.MAX_VALUE counts as unbounded and goes to retryForever instead of a
                    // counted retry.
                    if (retryCount == Int.MAX_VALUE) {
                        messageUpdateProcessor.retryForever()
                    } else messageUpdateProcessor.retryUpTo(
                        retryCount
                    )
                }

                else -> {
                    if (number == Int.MAX_VALUE) {
                        messageUpdateProcessor.retryForever()
                    } else messageUpdateProcessor.retryUpTo(
                        number
                    )
                }
            }
        } while (again)
    }

    suspend fun observe(
        canvas: r59<*>,
        chatUrl: CardItem,
        rectArea: r59<*>
    ) {
        // Collects the shared chat state flow; this does not return normally.
        chatStateFlow.collect(
            SafeFlowCollector(
                number, retryMax, canvas, chatUrl, rectArea
            )
        )
    }
}
