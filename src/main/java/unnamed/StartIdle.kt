/*
 * A start event that carries no data, as one shared instance.
 */
package unnamed

object StartIdle : StartEvent
