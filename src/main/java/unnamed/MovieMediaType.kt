/*
 * The movie case of MediaType, a stateless data object singleton.
 */
package unnamed

data object MovieMediaType : MediaType()
