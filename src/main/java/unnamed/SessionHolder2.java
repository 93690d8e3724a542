/*
 * Holds a session, a second collaborator, a new private monitor object and a queue of entries that
 * starts with sixteen slots; isClosed starts false.
 */
package unnamed;

public final class SessionHolder2 {
    public final EditorInfoBuilder session;
    public final PreferencesInitializer lock;
    public final Object monitor;
    public final ObjectList queue;
    public boolean isClosed;

    public SessionHolder2(EditorInfoBuilder sessionInterface, PreferencesInitializer queue) {
        // 初始化成员变量
        this.session = sessionInterface;
        this.lock = queue;
        this.monitor = new Object();
        this.queue = new ObjectList(new QueueEntry[16]); // 初始队列容量为16
    }
}
