/*
 * Declares an empty abstract base class that has no members.
 */
package unnamed

abstract class FocusBase
