/*
 * Marker interface with no members, for badge types.
 */
package unnamed

interface ShortcutBadge
