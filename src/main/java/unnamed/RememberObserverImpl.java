/*
 * Remember callbacks that call z() on the held composition both when remembered and when
 * forgotten, and do nothing on abandonment.
 */
package unnamed;

public final class RememberObserverImpl implements RememberCallbacks {
    public final androidx.compose.runtime.a composition;

    public RememberObserverImpl(androidx.compose.runtime.a composition) {
        this.composition = composition;
    }

    @Override
    public final void onRemembered() {
        this.composition.z();
    }

    @Override
    public final void onForgotten() {
        this.composition.z();
    }

    @Override
    public final void onAbandoned() {
    }
}
