/*
 * Modifier element that creates a cached-draw node from a cache-building lambda, then hands later
 * lambdas to that node and invalidates its cache.
 */
package unnamed

private class DrawWithCacheElement(
    private val onBuildDrawCache: CacheDrawScope.() -> Unit
) : ModifierNodeElement<DrawWithCacheNode>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawWithCacheElement) return false

        // Equality is by lambda identity, so a new lambda instance counts as a change even when
        // its body is the same.
        return onBuildDrawCache === other.onBuildDrawCache
    }

    override fun hashCode(): Int = onBuildDrawCache.hashCode()

    override fun create(): DrawWithCacheNode = DrawWithCacheNode(
        CacheDrawScope(),
        onBuildDrawCache
    )

    override fun update(node: DrawWithCacheNode) {
        node.onBuildDrawCache = onBuildDrawCache
        // Invalidating forces the node to rebuild its cache with the new lambda.
        node.invalidateDrawCache()
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "drawWithCache"
        properties.set("onBuildDrawCache", onBuildDrawCache)
    }
}
