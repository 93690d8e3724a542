/*
 * An empty marker interface that declares no members for implementers.
 */
package unnamed

interface ViewEntryPoint
