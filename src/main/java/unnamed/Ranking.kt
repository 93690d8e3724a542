/*
 * Titled data holder that wraps one LiveData entry as its data.
 */
package unnamed

data class Ranking(
    override val data: LiveData
) : TitledDataHolder
