/*
 * A marker interface with no members, for phone input events.
 */
package unnamed

interface PhoneInputEvent
