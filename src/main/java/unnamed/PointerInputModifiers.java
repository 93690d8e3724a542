/*
 * Holds a default pointer batch and a helper that appends a pointer input element, keyed by the
 * given object, to a modifier chain.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public abstract class PointerInputModifiers {
    public static final PointerBatch DefaultPointerState = new PointerBatch(i54.a,
            null);

    public static final Modifier pointerInput(
            Modifier context,
            Object key,
            PointerInputEventHandler pointerInputEventHandler) {
        // The new element goes after the existing modifiers, so it comes last in the chain.
        return context.then(
                new PointerInputElement(key, (Object) null, pointerInputEventHandler, 6)
        );
    }
}
