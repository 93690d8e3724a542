/*
 * A single stateless download quality with data-object equality and printing.
 */
package unnamed

data object DefaultDownloadQuality : DownloadQuality
