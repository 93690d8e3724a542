/*
 * Wraps one VodData as the data of a titled holder.
 */
package unnamed

data class Shortcut(override val data: VodData): TitledDataHolder
