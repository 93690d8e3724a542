/*
 * Starts a coroutine through kotlinx's BuildersKt.launch for Java callers. A null context becomes
 * EmptyCoroutineContext and a null start becomes CoroutineStart.DEFAULT; launchDefault takes the
 * same path.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** kotlinx's launch in the compiled call order: null context or start take the defaults. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CoroutineLaunch {
    private CoroutineLaunch() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        // With both left null this is launch(scope, EmptyCoroutineContext, DEFAULT, block): the
        // job inherits only the scope's context and is scheduled at once.
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context,
                start == null ? CoroutineStart.DEFAULT : start, block);
    }

    public static Job launchDefault(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return launch(scope, context, start, block, mask);
    }
}
