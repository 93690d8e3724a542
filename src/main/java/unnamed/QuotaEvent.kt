/*
 * Abstract base class for quota events; it has no members of its own.
 */
package unnamed

abstract class QuotaEvent
