/*
 * A data-free singleton ListItemAction, so its identity is the only thing it carries.
 */
package unnamed

object ScrollTopAction : ListItemAction
