/*
 * Wraps a no-argument action that launches a FetchTask over payload in the given scope. Kind 0
 * builds the task with 0 as its last argument, and every other kind uses 1. Each invoke starts a
 * new launch and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchAction2 implements Function0 {
    public final int kind;
    public final CoroutineContextProvider scope;
    public final FetchState payload;

    public LaunchAction2(CoroutineContextProvider scope, FetchState payload, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CoroutineLauncher.launch(this.scope, null, null, new FetchTask(this.payload, null, 0), 3);
                return Unit.INSTANCE;
            default:
                CoroutineLauncher.launch(this.scope, null, null, new FetchTask(this.payload, null, 1), 3);
                return Unit.INSTANCE;
        }
    }
}
