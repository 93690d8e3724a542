package unnamed;

/**
 * Owner of the suspend step that {@link ResultContinuation7} re-enters on resume.
 */
public interface ContinuationOwner {
    Object resume(Continuation3 continuation);
}
