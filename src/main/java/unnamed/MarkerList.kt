/*
 * Declares a List subtype that adds no members of its own.
 */
package unnamed

interface MarkerList<E> : List<E>
