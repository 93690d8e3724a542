/*
 * An interface with no members, so implementers are recognised by their type alone.
 */
package unnamed

interface TabNavigation
