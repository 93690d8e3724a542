/*
 * Compose modifier node that passes its runnable to the callback on attach and passes null on
 * detach.
 */
package unnamed;

public final class CallbackTask2 extends androidx.compose.ui.Modifier.Node {
    public CallbackFunction callback;
    public final SwitchFunction1 runnable;

    public CallbackTask2(CallbackFunction callback) {
        this.callback = callback;
        // Built once per node, so re-attaching after a detach hands over the same instance.
        this.runnable = new SwitchFunction1(this, 20);
    }

    @Override
    public final void onAttach() {
        callback.invoke(runnable);
    }

    @Override
    public final void onDetach() {
        callback.invoke(null);
    }
}
