/*
 * Groups together the web commands that carry out or report a share.
 */
package unnamed

interface ShareCommand : WebCommand
