/*
 * A singleton effect with no data; equality is identity.
 */
package unnamed

object LoginRequiredEffect
