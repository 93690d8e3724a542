package unnamed;

/** The log tag of the worker runner, with WorkManager's tag prefix. */
public abstract class WorkerRunnerLog {
    public static final String TAG = androidx.work.Logger.tagWithPrefix("WorkerWrapper");
}
