/*
 * Marker class with no state; each instance is a separate object, equal only to itself.
 */
package unnamed

class ShowMoreEffect
