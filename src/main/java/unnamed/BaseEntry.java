/*
 * Abstract Source2 type with no members of its own; concrete subclasses must implement Source2.
 */
package unnamed;

public abstract class BaseEntry implements Source2 {

}
