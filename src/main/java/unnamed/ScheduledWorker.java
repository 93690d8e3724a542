/*
 * Bundles a notification mode, a work listener, a callback and an enabled flag with a started flag
 * that begins false. Each instance owns a separate single-thread scheduled executor, wrapped in
 * ExecutorWrapper, whose threads come from an SdkThreadFactory.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

public final class ScheduledWorker {
    public final NotificationMode sourceConfig;
    public final WorkListener listener;
    public final Function1 callback;
    public final boolean enabled;
    public final ExecutorWrapper executor;
    /**
     * An AtomicBoolean lets the started flag be read and changed across threads without a lock.
     */
    public final AtomicBoolean started;

    public ScheduledWorker(NotificationMode sourceConfig, WorkListener listener, Function1 callback, boolean enabled) {
        // sourceConfig must be non-null, since getClass() throws otherwise; the other arguments
        // are stored unchecked.
        sourceConfig.getClass();
        this.sourceConfig = sourceConfig;
        this.listener = listener;
        this.callback = callback;
        this.enabled = enabled;
        this.executor = new ExecutorWrapper(Objects.requireNonNull(Executors.newSingleThreadScheduledExecutor(new SdkThreadFactory(""))));
        this.started = new AtomicBoolean(false);
    }
}
