/*
 * Callback interface that receives each ListenerEvent through a single onEvent method.
 */
package unnamed;

public interface EventListener5 {
    void onEvent(ListenerEvent event);
}
