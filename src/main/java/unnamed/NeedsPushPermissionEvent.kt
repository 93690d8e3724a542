/*
 * A memberless singleton value; as a data object, its toString prints its name.
 */
package unnamed

data object NeedsPushPermissionEvent
