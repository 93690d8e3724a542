/*
 * Marker for pre-release page events; PreReleaseEventLogger logs their string form.
 */
package unnamed

interface PreReleaseEvent
