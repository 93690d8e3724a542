/*
 * Migrated is a single, stateless DownloadState object with no fields.
 */
package unnamed

object Migrated : DownloadState()
