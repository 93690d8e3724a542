package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspend mapSuspend step that {@link MapContinuation} resumes.
 */
public interface MapOwner {
    Object mapSuspend(Object key, Object value, Continuation continuation);
}
