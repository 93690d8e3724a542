/*
 * Holds an executor, a scheduler, an ApiClient and two PreferenceStore2 instances in final fields,
 * each set once by the constructor; the class declares no methods.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class TaskDispatcher {
    /**
     * The logger is named after ComponentD, so records logged through it appear under that class's
     * name.
     */
    public static final Logger LOGGER = Logger.getLogger(ComponentD.class.getName());
    public final Executor executor;
    public final ApiClient listener;
    public final Scheduler scheduler;
    public final PreferenceStore2 primaryClock;
    public final PreferenceStore2 secondaryClock;

    public TaskDispatcher(Executor executor, Scheduler scheduler, ApiClient apiClient, PreferenceStore2 primaryClock, PreferenceStore2 secondaryClock) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.listener = apiClient;
        this.primaryClock = primaryClock;
        this.secondaryClock = secondaryClock;
    }
}
