package unnamed;

/** A suspending load; returns the value or COROUTINE_SUSPENDED. */
public interface SuspendLoader {
    Object load(Object key, int offset, int count, Continuation3 continuation);
}
