/*
 * The stateless MediaType value for short dramas, with one shared instance.
 */
package unnamed

data object ShortDramaMediaType : MediaType()
