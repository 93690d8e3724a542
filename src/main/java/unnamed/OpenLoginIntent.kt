/*
 * A data object intent with no members and no supertype.
 */
package unnamed

data object OpenLoginIntent
