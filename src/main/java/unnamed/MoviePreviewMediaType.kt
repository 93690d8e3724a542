/*
 * The movie preview case of MediaType, a stateless data object.
 */
package unnamed

data object MoviePreviewMediaType : MediaType()
