/*
 * Builds a loading value from base dimensions and a download summary.
 */
package unnamed

interface LoadingListener { fun makeLoadingValue(vt: BaseDimensions, nv: DownloadSummary) }
