/*
 * A stateless MediaType singleton whose toString prints its own name.
 */
package unnamed

data object LivePreviewMediaType : MediaType()
