package unnamed

/** What a newly inserted layout node is set up with (ScaffoldContent): its composite key hash reset to 0 (kind 1). */
class NodeInitializer(private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(node: Any?) = (NodeSetters.setCompositeKeyHash as (Any?, Any?) -> Unit).invoke(node, 0)
}
