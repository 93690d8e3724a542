package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Puts each keyword list into the panel (kind 1). */
class KeywordPanelCollector(private val panel: Any?, private val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        (panel as KeywordPanel).itemsFlow.value = value as List<String>
    }
}
