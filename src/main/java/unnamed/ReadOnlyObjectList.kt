/*
 * Declares a List subtype that adds no members of its own.
 */
package unnamed

public interface ReadOnlyObjectList<E> : List<E>
