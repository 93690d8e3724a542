/*
 * Declares DispatchContext, an interface with no members of its own.
 */
package unnamed

interface DispatchContext
