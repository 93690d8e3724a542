/*
 * Exposes one VodData as the data that TitledDataHolder requires.
 */
package unnamed

data class ClipRanking(override val data: VodData) : TitledDataHolder
