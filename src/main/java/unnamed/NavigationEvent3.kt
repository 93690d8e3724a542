/*
 * An abstract class with no members; only subclasses can be created.
 */
package unnamed

abstract class NavigationEvent3
