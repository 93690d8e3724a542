/*
 * An item action whose data-class equality and hashing follow the wrapped holder.
 */
package unnamed

data class Play3(val item: TitledLiveDataHolder) : ItemAction
