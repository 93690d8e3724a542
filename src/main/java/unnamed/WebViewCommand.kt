/*
 * Marker interface with no members, grouping the types that implement it.
 */
package unnamed

interface WebViewCommand
