/*
 * Coroutine context key type with no members of its own.
 */
package unnamed;

public final class EmptyContextHolder implements kotlin.coroutines.CoroutineContext.Key {
}
