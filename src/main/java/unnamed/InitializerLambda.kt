package unnamed

import kotlinx.coroutines.flow.first

/** Runs [initializer] on the node when it is first inserted (kind 8). */
class InitializerLambda(private val initializer: (Any?) -> Unit, private val kind: Int, private val flags: Byte) : (Any?, Any?) -> Unit {
    override fun invoke(node: Any?, unit: Any?) = initializer(node)
}
