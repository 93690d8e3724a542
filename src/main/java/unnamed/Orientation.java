/*
 * Two layout directions as enum constants, Horizontal then Vertical.
 */
package unnamed;

public enum Orientation {
	Horizontal,
	Vertical
}
