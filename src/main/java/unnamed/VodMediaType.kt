/*
 * The single VOD media type value, as a data object.
 */
package unnamed

data object VodMediaType : MediaType()
