/*
 * Abstract base that implements Source2 and adds no members of its own.
 */
package unnamed;

public abstract class AbstractAdapter implements Source2 {
}
