/*
 * Exposes VodData as the data of this TitledDataHolder.
 */
package unnamed

public data class SpecialButton(
   override val data: VodData
) : TitledDataHolder
