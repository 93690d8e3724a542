/*
 * Runs a stored action when a back navigation event completes. Start and cancel events are
 * ignored, and progress events are only checked for null. The key is handed to the
 * NavigationEventHandler base, with false as its second argument.
 */
package unnamed;

import androidx.navigationevent.NavigationEvent;
import androidx.navigationevent.NavigationEventHandler;

public final class ActionHandler extends NavigationEventHandler<BackHandlerKey> {
    public final ActionHolder actionHolder;

    public ActionHandler(ActionHolder actionHolder, BackHandlerKey backHandlerKeyForRun$lib_animation_release) {
        super(backHandlerKeyForRun$lib_animation_release, false);
        this.actionHolder = actionHolder;
    }

    @Override
    public final void onBackCancelled() {
    }

    @Override
    public final void onBackCompleted() {
        this.actionHolder.action.invoke();
    }

    @Override
    public final void onBackStarted(NavigationEvent origin) {
    }

    @Override
    public final void onBackProgressed(NavigationEvent context) {
        // getClass throws NullPointerException on a null event; otherwise nothing happens.
        context.getClass();
    }
}
