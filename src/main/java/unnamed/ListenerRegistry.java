/*
 * Contract for adding, counting and clearing Listener objects.
 */
package unnamed;

public interface ListenerRegistry {
    int getSize();

    void addListener(Listener listener);

    void clearListeners();
}
