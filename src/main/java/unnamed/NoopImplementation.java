/*
 * Stateless Implementation with no members of its own, shared as the single INSTANCE.
 */
package unnamed;

public final class NoopImplementation implements Implementation {
    public static final NoopImplementation INSTANCE = new NoopImplementation();
}
