/*
 * Marker interface for items placed in a band; it declares no members.
 */
package unnamed

interface UiBandItem
