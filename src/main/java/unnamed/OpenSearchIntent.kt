/*
 * A member-less data object intent; its toString is its name.
 */
package unnamed

data object OpenSearchIntent
