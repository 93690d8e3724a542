/*
 * A memberless singleton; only one instance exists, so references compare by identity.
 */
package unnamed

object SecondaryEvent
