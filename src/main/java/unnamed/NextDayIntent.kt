/*
 * A stateless data object subclassing ReplayClickEvent, with no fields.
 */
package unnamed

data object NextDayIntent : ReplayClickEvent()
