/*
 * Callback that receives an event payload together with a result callback parameter.
 */
package unnamed;

public interface EventListener2 {
    void onEvent(EventPayload payload, ResultCallbackParam param);
}
