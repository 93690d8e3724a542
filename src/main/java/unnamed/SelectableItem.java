/*
 * A Compose modifier node that reports whether it is interactive and cancelable, and passes
 * dispatched actions to its listener.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SelectableItem extends androidx.compose.ui.Modifier.Node implements ItemListener {
    public final boolean cancelable;
    /**
     * Can change after creation, unlike cancelable, which is fixed in the constructor.
     */
    public boolean interactive;
    public Function1 listener;

    public SelectableItem(boolean interactive, boolean cancelable, Function1 listener) {
        this.interactive = interactive;
        this.cancelable = cancelable;
        this.listener = listener;
    }

    @Override
    public final void dispatch(ActionHost host) {
        // Called with the host on every dispatch; the listener must not be null.
        this.listener.invoke(host);
    }

    @Override
    public final boolean isCancelable() {
        return this.cancelable;
    }

    @Override
    public final boolean isInteractive() {
        return this.interactive;
    }
}
