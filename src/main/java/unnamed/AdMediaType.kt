/*
 * One MediaType for ads; as a data object, it equals only itself.
 */
package unnamed

data object AdMediaType : MediaType()
