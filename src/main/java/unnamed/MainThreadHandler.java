/*
 * Builds a Handler by reflectively calling Handler.createAsync, whose messages are asynchronous
 * and so are not held back by synchronization barriers. The static initializer tries this once for
 * the main looper. Any failure leaves the queue null instead of stopping class loading.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

public abstract class MainThreadHandler {
    public static final int DEFAULT_ID = 0;
    private static volatile Choreographer choreographer;

    static {
        DispatchQueue dispatchQueue;
        try {
            dispatchQueue = new DispatchQueue(createAsyncHandler(Looper.getMainLooper()));
        } catch (Throwable th) {
            dispatchQueue = null;
        }
    }

    public static final Handler createAsyncHandler(Looper looper) {
        try {
            Class[] parameterTypes = {Looper.class};
            Object invoke = Handler.class.getDeclaredMethod("createAsync", parameterTypes).invoke(null, looper);
            invoke.getClass();
            return (Handler) invoke;
        } catch (Throwable th) {
            // The unchecked generic cast in rethrow lets the original throwable, checked or not,
            // propagate unwrapped.
            throw rethrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
