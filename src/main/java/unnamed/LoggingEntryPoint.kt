/*
 * An empty interface; implementers gain no methods by declaring it.
 */
package unnamed

interface LoggingEntryPoint
