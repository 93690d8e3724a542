/*
 * Function0 that launches a coroutine in scope to run action through a SuspendActionLambda, then
 * returns Unit. Mode 0 builds variant 0, and any other mode builds variant 1.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredLaunch implements Function0 {

    public final int mode;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final StateResetter action;

    public DeferredLaunch(kotlinx.coroutines.CoroutineScope scope, StateResetter action, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SuspendActionLambda suspendActionLambda;
        switch (this.mode) {
            case 0:
                suspendActionLambda = new SuspendActionLambda(this.action, null, 0);
                break;
            default:
                suspendActionLambda = new SuspendActionLambda(this.action, null, 1);
                break;
        }
        // The lambda is built anew on each invoke, so each call starts a separate coroutine.
        CoroutineLauncher.launch(this.scope, null, null, suspendActionLambda, 3);
        return Unit.INSTANCE;
    }
}
