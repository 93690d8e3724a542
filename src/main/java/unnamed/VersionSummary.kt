/*
 * Version check result: latest and boot versions, update type, block flag and both messages.
 */
package unnamed

data class VersionSummary(
    val latestVersion: String,
    val updateType: String,
    val isBlocked: Boolean,
    val bootVersion: String,
    val updateMessage: String,
    val blockMessage: String,
)
