/*
 * Describes a Compose pointer-input modifier with up to two keys and a handler, and creates or
 * updates a SuspendingPointerInputNode. Elements are equal only with equal keys and the very same
 * handler instance. update cancels running input when a key or the handler's class changes, then
 * installs the new handler.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

internal class PointerInputElement(
    val key1: Any?,
    val key2: Any? = null,
    val pointerInputEventHandler: PointerInputEventHandler,
) : ModifierNodeElement<SuspendingPointerInputNode>() {
    override fun equals(other: Any?): Boolean {
        return this === other || (
            other is PointerInputElement &&
                key1 == other.key1 &&
                key2 == other.key2 &&
                pointerInputEventHandler === other.pointerInputEventHandler
        )
    }

    override fun hashCode(): Int {
        var result = key1?.hashCode() ?: 0
        // Mixes key1, key2, an empty keys slot and the handler by factor 31, so equal elements,
        // which share a handler instance, hash alike.
        result *= 31
        result += key2?.hashCode() ?: 0
        result *= 31
        // the absent keys array adds 0 here
        result *= 31
        result += pointerInputEventHandler.hashCode()
        return result
    }

    override fun create(): SuspendingPointerInputNode {
        return SuspendingPointerInputNode(key1, key2, pointerInputEventHandler)
    }

    override fun InspectorInfo.inspectableProperties() {
        val info = this
        info.name = "pointerInput"
        info.properties.set("key1", key1)
        info.properties.set("key2", key2)
        info.properties.set("keys", null)
        info.properties.set("pointerInputEventHandler", pointerInputEventHandler)
    }

    override fun update(node: SuspendingPointerInputNode) {
        var keysChanged = node.key1 != key1
        node.key1 = key1
        val oldKey2 = node.key2
        node.key2 = key2
        keysChanged = keysChanged || oldKey2 != key2

        // Compares classes, not instances: a new handler of the same class keeps running input and
        // only replaces the handler.
        val restartLambdaChanged =
            node.pointerInputHandler.javaClass != pointerInputEventHandler.javaClass

        val cancelCurrentToRestart = keysChanged || restartLambdaChanged
        if (cancelCurrentToRestart) {
            node.cancelPointerInput()
        }
        node.pointerInputHandler = pointerInputEventHandler
    }
}
