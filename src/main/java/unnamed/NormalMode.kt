/*
 * A stateless singleton ListMode; it declares no members of its own.
 */
package unnamed

object NormalMode : ListMode
