/*
 * A field-less BookmarkAction singleton, distinct from CloseClickIntent, though neither carries
 * data.
 */
package unnamed

object ClosePlayerIntent : BookmarkAction
