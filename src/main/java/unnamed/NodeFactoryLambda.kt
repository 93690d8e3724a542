package unnamed

/** A node factory (kind 5): the node [factory] makes. */
class NodeFactoryLambda(private val kind: Int, private val factory: Function0<*>) : () -> Any? {
    override fun invoke(): Any? = factory.invoke()
}
