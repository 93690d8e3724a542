/*
 * A single stateless DownloadQuality instance; as a data object it gets name-based toString and
 * equality.
 */
package unnamed

data object AlternateDownloadQuality : DownloadQuality
