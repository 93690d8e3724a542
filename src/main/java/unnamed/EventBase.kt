/*
 * Empty abstract base that event types extend; it declares no members.
 */
package unnamed

abstract class EventBase
