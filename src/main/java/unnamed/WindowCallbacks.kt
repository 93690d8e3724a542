/*
 * An empty interface, WindowCallbacks: it declares no members and only names a type.
 */
package unnamed

interface WindowCallbacks
