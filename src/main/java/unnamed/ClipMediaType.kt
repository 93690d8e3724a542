/*
 * A data object MediaType with a single instance and no state.
 */
package unnamed

data object ClipMediaType : MediaType()
