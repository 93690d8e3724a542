/*
 * An abstract base type with no members, for viewport hints to extend.
 */
package unnamed

abstract class ViewportHint
