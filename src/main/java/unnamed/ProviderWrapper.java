/*
 * Supplies one of two objects, chosen by kind, each time get() is called. Kind 0 yields a
 * TaskExecutor over a new single-thread executor; any other kind builds an ApiClientPool from a
 * map of Priority to PriorityConfig. Each call creates new instances and caches nothing.
 */
package unnamed;

import com.google.android.datatransport.Priority;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

public final class ProviderWrapper implements ContentSlot {
    public final int kind;

    public ProviderWrapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        switch(this.kind) {
            case 0:
                // Every call starts a new single-thread executor.
                return new TaskExecutor(Executors.newSingleThreadExecutor(), 0);
            default:
                TdsDialogFactory factory = new TdsDialogFactory();
                HashMap providerMap = new HashMap<>();
                // DEFAULT and HIGHEST are configured with no requirements.
                Set emptyFlags = Collections.EMPTY_SET;
                ApiClientPool pool = null;
                if (emptyFlags != null) {
                    providerMap.put(Priority.DEFAULT, new PriorityConfig(30000L, 86400000L, emptyFlags));
                    if (emptyFlags != null) {
                        providerMap.put(Priority.HIGHEST, new PriorityConfig(1000L, 86400000L, emptyFlags));
                        if (emptyFlags != null) {
                            // VERY_LOW alone carries the DEVICE_IDLE requirement, wrapped in an
                            // unmodifiable set.
                            Requirement[] requirements = new Requirement[]{Requirement.DEVICE_IDLE};
                            Set flags1d = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(requirements)));
                            if (flags1d != null) {
                                providerMap.put(Priority.VERY_LOW, new PriorityConfig(86400000L, 86400000L, flags1d));
                                // The map holds three keys, so the pool is built only if Priority
                                // declares no more than three constants; otherwise the error is
                                // logged and null is returned.
                                if (providerMap.keySet().size() >= Priority.values().length) {
                                    new HashMap<>();
                                    pool = new ApiClientPool(factory, providerMap);
                                } else {
                                    CoroutineErrors.logError("Not all priorities have been configured");
                                }
                            } else {
                                CoroutineErrors.reportNullValue("Null flags");
                            }
                        } else {
                            CoroutineErrors.reportNullValue("Null flags");
                        }
                    } else {
                        CoroutineErrors.reportNullValue("Null flags");
                    }
                } else {
                    CoroutineErrors.reportNullValue("Null flags");
                }
                // Can be null when the pool was not built.
                return pool;
        }
    }
}
