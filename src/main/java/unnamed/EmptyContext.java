/*
 * Provides one shared EMPTY instance of a class that adds no members of its own.
 */
package unnamed;

public final class EmptyContext implements kotlin.coroutines.g {
    public static final EmptyContext EMPTY = new EmptyContext();
}
