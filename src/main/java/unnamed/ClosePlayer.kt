/*
 * A field-less UriScheme data object; its toString gives just its name.
 */
package unnamed

data object ClosePlayer : UriScheme
