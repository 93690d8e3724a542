/*
 * Marker interface with no members; PlayerEventRecord and PlayerEventRecordAlt implement it.
 */
package unnamed

interface PlayerEvent
