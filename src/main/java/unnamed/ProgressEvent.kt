/*
 * Declares a marker type for progress events, with no members.
 */
package unnamed

interface ProgressEvent
