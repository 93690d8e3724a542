/*
 * Memberless DownloadState singleton; every use shares one instance, so identity comparison works.
 */
package unnamed

object DownloadStateNone : DownloadState()
