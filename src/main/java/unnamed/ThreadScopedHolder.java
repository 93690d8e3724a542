/*
 * Gives each thread its own TaskDispatcher3: the first current() call on a thread creates a
 * BlockingTaskDispatcher for it and caches it.
 */
package unnamed;

public abstract class ThreadScopedHolder {
    public static final ThreadLocal<TaskDispatcher3> instances = new ThreadLocal<>();

    public static TaskDispatcher3 current() {
        TaskDispatcher3 dispatcher = instances.get();
        if (dispatcher == null) {
            dispatcher = new BlockingTaskDispatcher(Thread.currentThread());
            instances.set(dispatcher);
        }
        return dispatcher;
    }
}
