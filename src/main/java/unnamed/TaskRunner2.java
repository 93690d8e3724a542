/*
 * Runner whose dispatch does nothing and whose runOn wraps the callback in a PostRunnable and
 * hands it to the given executor.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.Executor;

public class TaskRunner2 implements Runner {
    @Override
    public void dispatch(Callback3 callback) throws IllegalAccessException, InvocationTargetException {
    }

    @Override
    public void runOn(Context context, Executor executor, Callback3 callback) {
        // Throws NullPointerException for a null context, although the context is not otherwise
        // used.
        context.getClass();
        executor.execute(new PostRunnable(callback, 4));
    }
}
