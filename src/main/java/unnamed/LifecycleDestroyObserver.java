/*
 * Lifecycle observer whose destroy action depends on kind. Kind 0 detaches a holder's observer and
 * moves its registry to DESTROYED. Any other kind releases a controller.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
public final class LifecycleDestroyObserver implements DestroyObserver {
    public final int kind;
    public final Object target;

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                LifecycleHolder lifecycleHolder = (LifecycleHolder) obj;
                Disposable disposable = lifecycleHolder.disposable;
                // Clearing disposable afterwards means that a repeated destroy skips
                // removeObserver and only sets DESTROYED again.
                if (disposable != null) {
                    disposable.removeObserver(lifecycleHolder.observer);
                }
                lifecycleHolder.disposable = null;
                lifecycleHolder.registry.setCurrentState(LifecycleState.DESTROYED);
                return;
            default:
                ((ControllerHolder) obj).controller.release();
                return;
        }
    }

    public LifecycleDestroyObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
