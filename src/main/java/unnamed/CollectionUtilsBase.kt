/*
 * An open base class whose only constructor takes one Int and discards it.
 */
package unnamed

open class CollectionUtilsBase(@Suppress("UNUSED_PARAMETER") unused: Int)
