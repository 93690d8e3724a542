/*
 * Marks a WebCommand as a navigation command and adds no members.
 */
package unnamed

interface NavigationCommand : WebCommand
