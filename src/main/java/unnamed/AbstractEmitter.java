/*
 * An abstract base with no members of its own that implements Source2.
 */
package unnamed;

public abstract class AbstractEmitter implements Source2 {
}
