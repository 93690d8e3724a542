package unnamed

object FlowOps {
    /** The flow as observeData hands it out. */
    @JvmStatic
    fun adapt(flow: FlowTransform): FlowTransform = flow
}
