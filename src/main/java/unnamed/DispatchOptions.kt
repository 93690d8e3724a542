/*
 * Declares DispatchOptions as an empty interface that has no members.
 */
package unnamed

interface DispatchOptions
