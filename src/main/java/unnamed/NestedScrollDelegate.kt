/*
 * Forwards fling events up a nested-scroll chain and exposes the dispatcher's coroutine scope. The
 * pre-fling and post-fling calls go to the parent of the primary node. The post-fling call uses
 * the fallback node only when the primary node has no parent. When no node answers, both calls
 * return a packed value of 0. The coroutine scope is read through the provider on every request,
 * and a null scope throws.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class NestedScrollDelegate {
    var primaryNode: NestedScrollNode? = null
    var fallbackNode: NestedScrollNode? = null
    var scope: CoroutineScope? = null
    var scopeProvider: () -> Any? = CoroutineScopeLookup(this, 11)

    suspend fun dispatchPreFling(available: Long): FlingVelocity {
        var result = 0L
        // With no primary node, or no parent for it, the result stays the packed zero.
        val parent = primaryNode?.parentNode()
        if (parent != null) {
            result = parent.onPreFling(available).packedValue
        }
        return FlingVelocity(result)
    }

    suspend fun dispatchPostScroll(
        consumed: Long,
        available: Long,
    ): FlingVelocity {
        var result = 0L
        val scrollResult = primaryNode?.parentNode()
        // The fallback node is used only when the primary node has no parent, never in addition to
        // it.
        if (scrollResult == null) {
            val fallback = fallbackNode
            if (fallback != null) {
                result = fallback.onPostFling(consumed, available).packedValue
            }
        } else {
            val primaryParent = primaryNode?.parentNode()
            if (primaryParent != null) {
                result = primaryParent.onPostFling(consumed, available).packedValue
            }
        }
        return FlingVelocity(result)
    }

    fun requireCoroutineScope(): CoroutineScope {
        // The scope is looked up fresh on each call rather than cached, so it reflects the current
        // attachment.
        val scope = scopeProvider.invoke() as CoroutineScope?
        if (scope == null) {
            throw IllegalStateException("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
        } else {
            return scope
        }
    }
}
