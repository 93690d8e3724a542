/*
 * Has no fields or members, so two instances are equal only when they are the same object.
 */
package unnamed

class TabOpenMenuEffect
