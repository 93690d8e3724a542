/*
 * Adds no members to WebMessage, so every WebCommand can be handled as a WebMessage.
 */
package unnamed

interface WebCommand : WebMessage
