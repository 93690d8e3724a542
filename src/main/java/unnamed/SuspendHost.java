package unnamed;

/** Runs a suspending step that SuspendContinuation re-enters when it resumes. */
public interface SuspendHost {
    Object execute(long value, Continuation3 continuation);
}
