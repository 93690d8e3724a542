/*
 * Marker type for content list entries; it declares no members.
 */
package unnamed

interface ContentListEntry
