/*
 * Sealed marker for download quality choices, which setDownloadQuality takes.
 */
package unnamed

sealed interface DownloadQuality
