/*
 * Abstract class with no members, useful only as a supertype.
 */
package unnamed;

public abstract class AbstractMarker3 {
}
