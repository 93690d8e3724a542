/*
 * A field-free ReplayClickEvent data object, so all instances compare equal.
 */
package unnamed

data object NextSlotIntent : ReplayClickEvent()
