/*
 * Player listener that registers its module under fixed names. At class load it reflectively looks
 * up the base class's declared getMetrics method and keeps it in metricsMethod, or null if the
 * lookup fails.
 */
package unnamed;

import com.conviva.playerinterface.CVMediaExoPlayerListener;
import com.conviva.sdk.ConvivaVideoAnalytics;

import java.lang.reflect.Method;

public final class ConvivaExoPlayerListener extends CVMediaExoPlayerListener {

    /**
     * Null when the lookup failed, so check it before invoking.
     */
    public static final Method metricsMethod;

    public ConvivaExoPlayerListener(Object obj, ConvivaVideoAnalytics convivaVideoAnalytics) {
        super(obj, convivaVideoAnalytics);
    }

    @Override
    public final void initializeModule() {
        // The base no-argument setup runs first, then the three-string overload.
        super.initializeModule();
        super.initializeModule("ExoPlayer", "Example Player_2.11.1", "EX");
    }

    @Override
    public final void onPlayerError(MediaEventTime mediaEventTime, PlayerError playerError) {
        // Only throws NullPointerException for a null argument; nothing else is done with the
        // error.
        mediaEventTime.getClass();
        playerError.getClass();
    }

    static {
        Object result;
        try {
            Result2.Holder holder = Result2.COMPANION;
            Method declaredMethod = CVMediaExoPlayerListener.class.getDeclaredMethod("getMetrics", null);
            // Lets the method be invoked even if it is not public.
            declaredMethod.setAccessible(true);
            result = declaredMethod;
        } catch (Throwable th) {
            Result2.Holder holder2 = Result2.COMPANION;
            result = new Failure2(th);
        }
        Object method = result instanceof Failure2 ? null : result;
        metricsMethod = (Method) method;
    }
}
