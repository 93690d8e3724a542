/*
 * Memberless marker type, so implementers share only this type and nothing else.
 */
package unnamed

interface AlbumSaveEvent
