/*
 * A member-less data object with no supertype, so its toString is its name.
 */
package unnamed

data object OpenAppSystemSettingEvent
