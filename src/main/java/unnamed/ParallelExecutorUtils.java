/*
 * Decides during composition whether to hand layout work for an AnnotatedText to a background
 * executor, and submits it when allowed. The executor is looked up from the composer with the
 * executor key. Work is submitted only when that lookup is non-null and shouldRunParallel accepts
 * the text length.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public abstract class ParallelExecutorUtils {
    public static final yfe executor;
    /**
     * Caches whether the device has at least four processors; it stays null until the first call
     * with a qualifying length.
     */
    public static Boolean multiCoreCache;

    static {
        ProviderLambda3 provider = new ProviderLambda3(18);
        executor = new yfe(provider);
    }

    public static final void launchParallel(AnnotatedText text, TextStyle2 textStyle, yw4 resolver, List textRanges, boolean verticalPunctuation, Composer composer) {
        Executor parallelExecutor = (Executor) composer.j(executor);
        if (parallelExecutor != null && shouldRunParallel(text.b.length())) {
            composer.startReplaceGroup(315439796);
            gy6 layoutDirection = (gy6) composer.j(ConfigKeys.n);
            gc3 density = (gc3) composer.j(ConfigKeys.h);
            try {
                // A rejected submission is dropped, and composition continues as if no work had
                // been queued.
                parallelExecutor.execute(new iu0(textStyle, layoutDirection, textRanges, text, density, resolver, verticalPunctuation));
            } catch (RejectedExecutionException ignored) {
                // no-op fallback
            }
            composer.endReplaceGroup();
            return;
        }
        // Opens an empty group under a different key, so the two branches keep distinct group
        // structure.
        composer.startReplaceGroup(317137883);
        composer.endReplaceGroup();
    }

    public static final boolean shouldRunParallel(int textLength) {
        // Only lengths 8 through 999 qualify. For example, 7 and 1000 both return false without
        // touching the cache.
        if (textLength < 8 || textLength >= 1000) {
            return false;
        }

        Boolean cached = multiCoreCache;
        if (cached == null) {
            int cores = Runtime.getRuntime().availableProcessors();
            multiCoreCache = cores >= 4;
            cached = multiCoreCache;
        }
        return cached.booleanValue();
    }
}
