/*
 * Pairs a write-queue type with an optional event, with value equality and copy from the data
 * class.
 */
package unnamed

data class WriteQueueMessage(val type: WriteQueueType, val event: Event5?)
