/*
 * Marker interface with no members; implementing types are grouped under it.
 */
package unnamed

interface ExternalIntent
