/*
 * Lifecycle observer whose behaviour is chosen by kind. Kind 1 invokes the Function0 held in a
 * MutableState when the event equals a stored target event. Kind 0 throws IllegalStateException.
 * Any other kind removes a MenuProvider from a MenuHostHelper on ON_DESTROY.
 */
package unnamed;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.core.view.MenuProvider;

import androidx.lifecycle.LifecycleOwner;
import androidx.compose.runtime.MutableState;
import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

public final class StateObserver implements LifecycleEventObserver {
    public final int kind;

    /**
     * Holds the target event for kind 1 and the MenuHostHelper for the other non-zero kinds.
     */
    public final Object first;

    /**
     * Holds the MutableState of a Function0 for kind 1 and the MenuProvider for the other non-zero
     * kinds.
     */
    public final Object second;

    public StateObserver(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, androidx.lifecycle.Lifecycle.Event lifecycleEvent) {
        Object obj = this.first;
        Object obj2 = this.second;
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("StateObserver case 0 (androidx ComponentActivity's destroy observer, built only by DispatchRunnable3LibraryCopy) is a library lambda: the served androidx.activity.ComponentActivity registers it itself");
            case 1:
                androidx.lifecycle.Lifecycle.Event lifecycleEvent2 = (androidx.lifecycle.Lifecycle.Event) obj;
                MutableState mutableState = (MutableState) obj2;
                // The state is read when the event arrives, so the most recently stored function
                // runs rather than the one present at construction.
                if (lifecycleEvent == lifecycleEvent2) {
                    ((Function0) mutableState.getValue()).invoke();
                    return;
                }
                return;
            default:
                androidx.core.view.MenuHostHelper menuProviderRegistry = (androidx.core.view.MenuHostHelper) obj;
                MenuProvider menuProvider = (MenuProvider) obj2;
                // A null registry fails here with NullPointerException, before the event is
                // checked.
                menuProviderRegistry.getClass();
                // Every event other than ON_DESTROY is ignored by this branch.
                if (lifecycleEvent == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
                    menuProviderRegistry.removeMenuProvider(menuProvider);
                    return;
                }
                return;
        }
    }
}
