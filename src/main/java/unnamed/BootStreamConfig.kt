/*
 * Stream configuration of the boot answer: only the nullable stream type.
 */
package unnamed

data class BootStreamConfig(val streamType: String?)
