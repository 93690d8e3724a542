package unnamed

/** The layout node's reconcile step (kind 7): the node keeps what its setters applied. */
class UnitSetterLambda(private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(node: Any?, unit: Any?) = Unit
}
