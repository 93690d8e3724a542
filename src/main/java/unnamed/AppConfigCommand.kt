/*
 * Marks web commands that deal with app configuration; adds no members.
 */
package unnamed

interface AppConfigCommand : WebCommand
