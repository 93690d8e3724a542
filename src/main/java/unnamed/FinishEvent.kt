/*
 * A finish signal without data; as a data object it has one instance.
 */
package unnamed

data object FinishEvent
