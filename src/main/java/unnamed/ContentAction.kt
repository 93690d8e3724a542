/*
 * Marker interface for content actions; it declares no members.
 */
package unnamed

interface ContentAction
