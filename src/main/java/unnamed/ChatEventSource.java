/*
 * Marker interface: an EventSource subtype that adds no members of its own.
 */
package unnamed;

public interface ChatEventSource extends EventSource {
}
