/*
 * A stateless settings event; as a data object it has one instance and a readable toString.
 */
package unnamed

data object SettingEvent
