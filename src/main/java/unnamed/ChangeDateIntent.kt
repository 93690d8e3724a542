/*
 * A stateless ReplayClickEvent singleton; data object supplies its equality and toString.
 */
package unnamed

data object ChangeDateIntent : ReplayClickEvent()
