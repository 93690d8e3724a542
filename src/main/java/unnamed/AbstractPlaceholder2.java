/*
 * An abstract class with no members, fields or behavior of its own.
 */
package unnamed;

public abstract class AbstractPlaceholder2 {
}
