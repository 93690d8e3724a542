/*
 * A singleton effect with no data and no supertype.
 */
package unnamed

object HomeCloseEffect
