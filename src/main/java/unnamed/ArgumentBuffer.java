/*
 * Holds two parallel arrays of the same length i, one of values and one of CoroutineElement
 * entries, plus a counter starting at zero and a coroutine context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ArgumentBuffer {
    public int count = 0;
    public final CoroutineContext context;
    public final CoroutineElement[] producers;
    public final Object[] values;

    public ArgumentBuffer(int i, CoroutineContext coroutineContext) {
        this.context = coroutineContext;
        this.values = new Object[i];
        this.producers = new CoroutineElement[i];
    }
}
