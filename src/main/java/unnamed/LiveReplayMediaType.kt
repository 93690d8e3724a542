/*
 * One stateless MediaType instance, compared by type, printed by name.
 */
package unnamed

data object LiveReplayMediaType : MediaType()
