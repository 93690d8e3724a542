/*
 * Singleton intent with no data; as a data object its toString is its name.
 */
package unnamed

data object ProfileEditIntent
