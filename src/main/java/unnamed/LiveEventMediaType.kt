/*
 * The single MediaType value for live events; as a data object it has a readable toString.
 */
package unnamed

data object LiveEventMediaType : MediaType()
