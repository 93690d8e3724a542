package unnamed;

/** One stage of an indexed pipeline; SuspendingIndexedContinuation re-enters run when it resumes. */
public interface IndexedStage {
    Object run(Object input, Continuation3 continuation);
}
