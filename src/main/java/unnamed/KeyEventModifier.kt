/*
 * Modifier element that passes two optional key callbacks to a KeyEventInterceptor node, setting
 * them on create and again on update. Two elements are equal only when both callbacks are the same
 * instances.
 */
package unnamed

internal class KeyEventModifier(
    val onKeyEvent: Function1<KeyEvent, Boolean>?,
    val onPreviewKeyEvent: Function1<KeyEvent, Boolean>?
) : ModifierElement<KeyEventInterceptor>() {

    // 콜백은 참조 동일성으로 비교한다
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyEventModifier) return false
        if (onKeyEvent !== other.onKeyEvent) return false
        return onPreviewKeyEvent === other.onPreviewKeyEvent
    }

    override fun hashCode(): Int {
        // Equal elements hold identical callbacks, so their hashes match, and both null gives 0.
        return (onKeyEvent?.hashCode() ?: 0) * 31 + (onPreviewKeyEvent?.hashCode() ?: 0)
    }

    override fun create(): KeyEventInterceptor {
        return KeyEventInterceptor().apply {
            keyDownListener = onKeyEvent
            // onKeyEvent becomes the key-down listener and onPreviewKeyEvent the key-up listener.
            keyUpListener = onPreviewKeyEvent
        }
    }

    override fun update(node: KeyEventInterceptor) {
        node.keyDownListener = onKeyEvent
        node.keyUpListener = onPreviewKeyEvent
    }

    override fun inspectableProperties(info: StateHolder7) {
        if (onKeyEvent != null) {
            info.title = "onKeyEvent"
            info.properties.set("onKeyEvent", onKeyEvent)
        }
        if (onPreviewKeyEvent != null) {
            // When both are set, the title ends as onPreviewKeyEvent, and both still go into
            // properties.
            info.title = "onPreviewKeyEvent"
            info.properties.set("onPreviewKeyEvent", onPreviewKeyEvent)
        }
    }
}
