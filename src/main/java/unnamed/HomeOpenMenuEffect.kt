/*
 * A class with no members, so each instance is distinct under equality.
 */
package unnamed

class HomeOpenMenuEffect
