/*
 * The stateless MediaType value for short clips, with one shared instance.
 */
package unnamed

data object ShortClipMediaType : MediaType()
