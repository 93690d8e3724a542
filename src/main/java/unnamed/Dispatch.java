/*
 * A static Java entry to kotlinx.coroutines withContext: it runs block in context, passing the
 * caller's continuation through, and cannot be instantiated.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/** kotlinx's withContext in the compiled call order. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class Dispatch {
    private Dispatch() {
    }

    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }
}
