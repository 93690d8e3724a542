package unnamed;

/** A source whose reading suspends; ResumableContinuation re-enters resume when it resumes. */
public interface ResumableSource {
    Object resume(Object state, Continuation3 continuation);
}
