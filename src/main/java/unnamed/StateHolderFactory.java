/*
 * Creates window-state holders: each call picks a layout backend and combines it with a new
 * metrics calculator and adapter. The preferred backend comes from a lazy initializer. When that
 * yields null, one process-wide legacy backend is created on first need and reused afterwards. The
 * legacy backend gets a sidecar bridge only when the reported sidecar version is at least the
 * minimum and the bridge validates; otherwise it is built with none.
 */
package unnamed;

import android.content.Context;

import java.math.BigInteger;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Reflection;

public final class StateHolderFactory {
    public static final StateHolderFactory INSTANCE = new StateHolderFactory();
    public static final LazyValue3 backend;
    public static final ValueScope scope;

    static {
        Reflection.getOrCreateKotlinClass(LayoutTracker.class).getSimpleName();
        backend = LazyFactory.create(new BackendInitializer(18));
        scope = ValueScope.NO_GETTER;
    }

    public static StateHolder createStateHolder(Context context) {
        LayoutBackend layoutBackend = (LayoutBackend) backend.getValue();
        if (layoutBackend == null) {
            // Falls back to the legacy backend, created once under its lock.
            LegacyWindowBackend current = LegacyWindowBackend.instance;
            // The check is done twice: the unlocked check skips the lock once an instance exists,
            // and the second check under the lock stops two racing callers from both building one.
            if (LegacyWindowBackend.instance == null) {
                ReentrantLock lock = LegacyWindowBackend.lock;
                lock.lock();
                try {
                    if (LegacyWindowBackend.instance == null) {
                        SidecarBridge bridge = null;
                        // Any Throwable from the version lookup or bridge construction is
                        // swallowed, leaving bridge null so a backend is still created.
                        try {
                            ApiVersion version = VersionUtils.sidecarVersion();
                            if (version != null) {
                                ApiVersion minimum = ApiVersion.MINIMUM;
                                minimum.getClass();
                                Object value1 = version.bigInteger.getValue();
                                value1.getClass();
                                BigInteger integer = (BigInteger) value1;
                                Object value2 = minimum.bigInteger.getValue();
                                value2.getClass();
                                // Versions compare as BigInteger values, so a version equal to the
                                // minimum is accepted.
                                if (integer.compareTo((BigInteger) value2) >= 0) {
                                    SidecarBridge candidate = new SidecarBridge(context);
                                    if (candidate.isValid()) {
                                        bridge = candidate;
                                    }
                                }
                            }
                        } catch (Throwable e) {}
                        LegacyWindowBackend.instance = new LegacyWindowBackend(bridge);
                    }
                } finally {
                    lock.unlock();
                }
            }
            layoutBackend = LegacyWindowBackend.instance;
            // getClass throws NullPointerException if the instance is still null here.
            layoutBackend.getClass();
        }
        MetricsCalculator calculator = new MetricsCalculator();
        LayoutAdapter adapter = new LayoutAdapter();
        WindowChecks.ensureInitialized();
        StateHolder stateHolder = new StateHolder(calculator, layoutBackend, adapter);
        StateHolderFactory.scope.getClass();
        return stateHolder;
    }
}
