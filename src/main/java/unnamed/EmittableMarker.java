/*
 * Marker interface that extends kotlin.Function and adds no members.
 */
package unnamed;

public interface EmittableMarker extends kotlin.Function {
}
