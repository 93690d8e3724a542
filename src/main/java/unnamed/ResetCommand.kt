/*
 * An AppConfigCommand that carries no data and exists as one shared object.
 */
package unnamed

object ResetCommand : AppConfigCommand
