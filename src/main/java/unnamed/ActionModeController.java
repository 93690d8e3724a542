/*
 * Holds the state of one Android ActionMode tied to an anchor view: the active mode, click and
 * dismiss callbacks, a pending dismiss runnable and three ActionCallback objects tagged 0, 1 and 2
 * that each point back to this controller. Collecting a RenderSurface builds a
 * RemoteCallContinuation block for that surface. The block is handed to MutatorMutex together with
 * the one lock field, so every collection on this controller goes through the same mutex.
 */
package unnamed;
import androidx.compose.foundation.MutatorMutex;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import android.view.ActionMode;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionModeController implements Collector {
    public final View anchorView;
    public ActionMode activeActionMode;
    public final Function1 onItemClick;
    public final Function0 onDismiss;
    /**
     * One mutex per controller, shared by every collect call.
     */
    public final androidx.compose.foundation.MutatorMutex lock;
    public TaskRunnable menuHelper;
    public Runnable pendingDismiss;
    public final LazyValue lazyDelegate;
    public final ActionCallback startCallback;
    public final ActionCallback endCallback;

    public ActionModeController(View view, Function1 function1, Function0 function0) {
        this.anchorView = view;
        this.onItemClick = function1;
        this.onDismiss = function0;
        this.lock = new androidx.compose.foundation.MutatorMutex();
        // The kind-0 callback is held through LazyValue, while kinds 1 and 2 are built directly
        // here.
        this.lazyDelegate = new LazyValue(new ActionCallback(this, 0));
        this.startCallback = new ActionCallback(this, 1);
        this.endCallback = new ActionCallback(this, 2);
    }

    @Override
    public final Object collect(RenderSurface renderSurface, SuspendLambda continuation) {
        Object collect = MutatorMutex.b(this.lock, new RemoteCallContinuation(this, renderSurface, null, 4), continuation);
        // A suspension marker is passed up unchanged so the caller waits. Any completed result is
        // replaced by Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
