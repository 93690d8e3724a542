/*
 * A Compose modifier element that creates a PullToRefreshNode from its four values and, on
 * recomposition, copies them onto the existing node. enabled is always true, both on the node and
 * in the inspector output. The node's refreshing animation is started only from update, when the
 * refreshing flag differs from the node's current one.
 */
package unnamed

/** Pull to refresh node element */
data class PullToRefreshElement(
    val refreshing: Boolean,
    val onRefresh: Function0<*>,
    val state: RefreshState,
    val threshold: Float,
) : ModifierNodeElement<PullToRefreshNode>() {
    override fun hashCode(): Int {
        // The constant true stands for the enabled flag, which this element always sets.
        val h = HashUtils.mix(refreshing.hashCode() * 31, 31, true)
        val withCallback = (onRefresh.hashCode() + h) * 31
        val withState = (state.hashCode() + withCallback) * 31
        return threshold.hashCode() + withState
    }

    override fun equals(x: Any?): Boolean {
        if (this === x) return true
        if (x !is PullToRefreshElement) return false
        if (refreshing != x.refreshing) return false
        // onRefresh is compared by identity, so a new lambda instance makes the element unequal
        // and triggers update even when its behaviour is the same.
        if (onRefresh !== x.onRefresh) return false
        if (state != x.state) return false
        if (!DpValue.areEqual(threshold, x.threshold)) return false
        return true
    }

    override fun create(): PullToRefreshNode = PullToRefreshNode(refreshing, onRefresh, state, threshold)

    override fun update(node: PullToRefreshNode) {
        node.onRefresh = onRefresh
        node.enabled = true
        node.state = state
        node.threshold = threshold
        // Launching only on a change keeps re-applying the same refreshing value from restarting
        // the animation coroutine in the node's scope.
        val wasRefreshing = node.isRefreshing
        if (wasRefreshing != refreshing) {
            node.isRefreshing = refreshing
            CoroutineLaunch.launchDefault(node.coroutineScope(), null, null, AnimationProgressCoroutine(node, null, 2), 3)
        }
    }

    override fun inspectProperties(u: StateHolder7) {
        u.title = "PullToRefreshModifierNode"
        val properties = u.properties
        properties.put("isRefreshing", refreshing)
        properties.put("onRefresh", onRefresh)
        properties.put("enabled", true)
        properties.put("state", state)
        properties.put("threshold", DpValue(threshold))
    }
}
