/*
 * Supplies a java.util.Random for each thread: getImpl returns the calling thread's instance,
 * which RandomThreadLocal creates on first use.
 */
package unnamed;

import java.util.Random;

public final class RandomProvider extends PlatformRandomBase {
    public final RandomThreadLocal threadLocal = new RandomThreadLocal(0);

    public RandomProvider() {
        super(0);
    }

    @Override
    public final Random getImpl() {
        Object obj = this.threadLocal.get();
        // Throws if the thread local ever yields null.
        obj.getClass();
        return (Random) obj;
    }
}
