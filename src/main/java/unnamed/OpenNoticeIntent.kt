/*
 * A member-less data object intent; every reference is the same instance.
 */
package unnamed

data object OpenNoticeIntent
