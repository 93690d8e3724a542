/*
 * A stateless singleton PipControlAction that carries no data of its own.
 */
package unnamed

object NextAction : PipControlAction
