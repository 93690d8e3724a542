/*
 * An empty marker interface that declares no members, so implementing it adds no behaviour.
 */
package unnamed

interface OutputRegistry
