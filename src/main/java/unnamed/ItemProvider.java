/*
 * Declares one method that builds a ScopedCoroutine from a TypeWrapper.
 */
package unnamed;

public interface ItemProvider {
    ScopedCoroutine createItem(TypeWrapper user);
}
