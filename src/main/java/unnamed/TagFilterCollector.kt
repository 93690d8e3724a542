/*
 * Reacts to each emitted string list by calling autoHideAfterDelay with the three states when any
 * value also appears in tags; lists with no match, including empty ones, do nothing.
 */
package unnamed

/**
 * 태그 필터링 Flow Collector
 */
class TagFilterCollector(
    val tags: List<String>,
    val state: MutableState<Boolean>,
    val state2: MutableState<Boolean>,
    val state3: MutableState<Boolean>,
    val type: Int
) : FlowCollector2<List<String>> {
    override suspend fun emit(value: List<String>) {
        // Type 0 passes enabled = true and any other type passes enabled = false; the match test
        // is the same in both cases.
        when (type) {
            0 -> {
                val shouldHide = value.any { it in tags }
                if (shouldHide) {
                    autoHideAfterDelay(
                        state,
                        state2,
                        state3,
                        enabled = true
                    )
                }
            }
            else -> {
                val containsTag = value.any { it in tags }
                if (containsTag) {
                    autoHideAfterDelay(
                        state,
                        state2,
                        state3,
                        enabled = false
                    )
                }
            }
        }
    }
}
