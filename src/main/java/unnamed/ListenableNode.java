/*
 * Base node with an optional one-argument listener. notifyListener reads the listener through the
 * overridable getListener, passes this node to it, and does nothing when it is null. Subclasses
 * implement update.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class ListenableNode {
    public Function1 listener;

    public ListenableNode() {
    }

    public Function1 getListener() {
        return this.listener;
    }

    public final void notifyListener() {
        Function1 listener = getListener();
        if (listener != null) {
            listener.invoke(this);
        }
    }

    public void setListener(SwitchLambda6 function1) {
        this.listener = function1;
    }

    public abstract void update(ParamsHolder paramsHolder);
}
