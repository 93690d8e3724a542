/*
 * Callback interface with one method, onEvent, receiving a TouchEvent.
 */
package unnamed;

public interface TouchEventCallback {
    void onEvent(TouchEvent event);
}
