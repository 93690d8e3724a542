/*
 * A MediaType case with no data, one shared instance as a data object.
 */
package unnamed

data object TrailerMediaType : MediaType()
