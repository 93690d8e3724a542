package unnamed;

/** An operation that runs for a given time; TimedContinuation re-enters run when it resumes. */
public interface TimedOperation {
    Object run(long timeMillis, Continuation3 continuation);
}
