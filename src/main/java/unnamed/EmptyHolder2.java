/*
 * Final class with no fields or methods beyond its implicit default constructor.
 */
package unnamed;

public final class EmptyHolder2 {
}
