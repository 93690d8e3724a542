/*
 * Describes a nested-scroll modifier by its connection and optional dispatcher. createNode builds
 * a node from both values, and updateNode moves an existing node over to the current values,
 * relinking its delegate. equals and hashCode use exactly these two fields, so equal elements hash
 * alike.
 */
package unnamed

import kotlin.jvm.internal.Intrinsics

internal class NestedScrollElement(
    val connection: EmptyDataSource,
    val dispatcher: NestedScrollDelegate?
) : ModifierElement<ModifierNode>() {
    override fun createNode(): ModifierNode = NestedScrollNode(connection, dispatcher)

    override fun updateNode(ju: ModifierNode) {
        val xj = ju as NestedScrollNode
        xj.connection = connection
        val p = xj.delegate
        // Before delegates change, the node is unlinked from the old delegate if it is that
        // delegate's primary node. This clears the delegate's scope and resets its scope provider
        // to DetachedScope.
        if (p.primaryNode === xj) {
            p.primaryNode = null
            p.scope = null
            p.scopeProvider = DetachedScope.INSTANCE
        }
        val dispatcher = this.dispatcher
        // A null dispatcher gives the node a new delegate on every update. A different dispatcher
        // replaces the old delegate, and the same dispatcher is kept.
        if (dispatcher == null) {
            xj.delegate = NestedScrollDelegate()
        } else if (dispatcher != p) {
            xj.delegate = dispatcher
        }
        // Only an attached node registers itself as the delegate's primary node, getting a scope
        // from its nested coroutine scope. A detached node stays unlinked.
        if (xj.attached) {
            val p = xj.delegate
            p.primaryNode = xj
            p.fallbackNode = null
            xj.cachedParent = null
            p.scopeProvider = BackPressedCallback(xj, 12)
            p.scope = xj.nestedCoroutineScope()
        }
    }

    override fun inspectProperties(u: StateHolder7) {
        u.title = "nestedScroll"
        u.queue.apply {
            addEntry("connection", connection)
            addEntry("dispatcher", dispatcher)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is NestedScrollElement) return false
        if (!Intrinsics.areEqual(other.connection, connection)) return false
        if (!Intrinsics.areEqual(other.dispatcher, dispatcher)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = connection.hashCode()
        result = 31 * result + (dispatcher?.hashCode() ?: 0)
        return result
    }
}
