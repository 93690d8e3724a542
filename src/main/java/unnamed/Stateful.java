/*
 * Marker type over kotlin.Function that adds no members of its own.
 */
package unnamed;

public interface Stateful extends kotlin.Function {
}
