/*
 * A data object ReplayClickEvent, so its equality and toString are generated and it carries no
 * fields.
 */
package unnamed

data object ResetToNowIntent : ReplayClickEvent()
