/*
 * Marker interface for update-check results; it declares no members.
 */
package unnamed

interface UpdateCheckResult
