/*
 * The single pre-release MediaType value; as a data object its toString prints its name.
 */
package unnamed

data object PreReleaseMediaType : MediaType()
