/*
 * Declares DispatchItem, an interface with no members of its own.
 */
package unnamed

interface DispatchItem
