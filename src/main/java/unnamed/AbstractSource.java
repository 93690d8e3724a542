/*
 * Abstract base combining the Source contract with java.io.Closeable; it adds no members.
 */
package unnamed;

abstract public class AbstractSource implements Source, java.io.Closeable {
}
