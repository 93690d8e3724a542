/*
 * A single shared instance with no members or supertype.
 */
package unnamed

object MenuCloseEffect
