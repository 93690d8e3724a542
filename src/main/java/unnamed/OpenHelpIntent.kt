/*
 * A member-less data object intent with no supertype.
 */
package unnamed

data object OpenHelpIntent
