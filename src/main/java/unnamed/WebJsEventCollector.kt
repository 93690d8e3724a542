/*
 * Forwards one of the owner's flows into collector: caseIndex 0 sends the web JS event flow, and
 * any other value sends the UI error state.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class WebJsEventCollector(
	private val caseIndex: Int,
) {
	suspend fun collect(collector: FlowCollector<Any?>, owner: WebViewBundle) {
		
        if (caseIndex == 0) {
            collector.emitAll(owner.webToAppInterface.webJsEventFlow)
        } else {
            collector.emitAll(owner.uiStateClient.errorState)
        }
    }
}
