/*
 * A navigation command object with no data; one shared instance exists.
 */
package unnamed

object ReLoginCommand : NavigationCommand
