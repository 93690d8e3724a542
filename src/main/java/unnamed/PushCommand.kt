/*
 * A WebCommand subtype that declares no members of its own.
 */
package unnamed

interface PushCommand : WebCommand
