package unnamed;

/**
 * Owner of the suspend run step that {@link RetryingContinuation} re-enters on resume.
 */
public interface SuspendingTask {
    Object run(Object argument, Continuation3 continuation);
}
