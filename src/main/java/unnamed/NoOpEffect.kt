/*
 * A stateless singleton Action with no members of its own.
 */
package unnamed

object NoOpEffect : Action
