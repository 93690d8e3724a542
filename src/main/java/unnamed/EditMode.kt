/*
 * A singleton ListMode value that declares no members of its own.
 */
package unnamed

object EditMode : ListMode
