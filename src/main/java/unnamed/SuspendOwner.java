package unnamed;

/**
 * Owner of the suspend step that {@link SuspendContinuation4} re-enters on resume.
 */
public interface SuspendOwner {
    Object resume(Continuation3 continuation);
}
