/*
 * Wraps one LiveData as the data of a TitledLiveDataHolder.
 */
package unnamed

data class Focus(override val data: LiveData) : TitledLiveDataHolder
