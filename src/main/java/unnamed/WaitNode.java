package unnamed;

public final class WaitNode {
    /**
     * Shared node built with the unused-argument constructor, so it holds no registered thread.
     */
    public static final WaitNode SENTINEL = new WaitNode(0);

    public volatile WaitNode next;
    public volatile Thread thread;

    /**
     * Registers the calling thread, so a node must be built on the thread that will wait.
     */
    public WaitNode() { ThreadRegistry.INSTANCE.register(this, Thread.currentThread()); }

    // Creates a node without registering the current thread.
    public WaitNode(int unused) {}
}
