/*
 * Memberless marker interface; its implementers share only this type, no behaviour.
 */
package unnamed

interface DownloadsDialogState
