/*
 * The two kinds of tracked record: a plain event or an identify call.
 */
package unnamed;

public enum EventType {
    EVENT,
    IDENTIFY
}
