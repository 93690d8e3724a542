/*
 * Identifies a modal flow to dismiss; toString wraps flowId as ModalFlowId.
 */
package unnamed

data class DismissFlow(val flowId: String) {
    override fun toString(): String {
        return "DismissFlow(flowId=ModalFlowId(value=$flowId))"
    }
}
