/*
 * A single stateless web JS event for the continuous clip playlist.
 */
package unnamed

data object ContinuousClipPlaylistEvent : WebJsEvent
