/*
 * A stateless singleton ShareCommand; it declares no members of its own.
 */
package unnamed

object NoOpShareCommand : ShareCommand
