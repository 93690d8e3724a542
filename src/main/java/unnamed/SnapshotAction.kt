/*
 * Declares an abstract class with no members, so only subclasses can be instantiated.
 */
package unnamed

abstract class SnapshotAction
