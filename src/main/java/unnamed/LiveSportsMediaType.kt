/*
 * A single field-less MediaType value; being a data object, it prints readably.
 */
package unnamed

data object LiveSportsMediaType : MediaType()
