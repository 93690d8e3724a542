/*
 * Notification with code, program name and nullable API URL.
 */
package unnamed

data class PlayShorts(val code: String, val programName: String, val apiUrl: String?) : Notification2
