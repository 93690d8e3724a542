/*
 * Declares a listener that receives an event value together with its EventPayload.
 */
package unnamed;

public interface Callback2 {
    void onEvent(Object value, EventPayload payload);
}
