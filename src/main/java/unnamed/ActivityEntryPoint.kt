/*
 * Declares ActivityEntryPoint, a marker interface with no members to implement.
 */
package unnamed

interface ActivityEntryPoint
