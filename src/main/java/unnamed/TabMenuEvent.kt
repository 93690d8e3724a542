/*
 * One shared instance with kind zero; like the other events here, it is told apart by type.
 */
package unnamed

object TabMenuEvent : TabEvent(0)
