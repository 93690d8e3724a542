/*
 * A singleton with no members, told apart only by its identity.
 */
package unnamed

object ScrollToBottom
