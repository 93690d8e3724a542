package unnamed;

/** The request a PrioritizedTask guards; its monitor is the lock the task's getRequest reads under. */
public final class RequestLock {
}
