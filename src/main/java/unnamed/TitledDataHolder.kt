/*
 * Derives an item's title from its data's title, and its subtitle from its data's code.
 */
package unnamed

interface TitledDataHolder : TitledItem {
    override val subtitle: String
        get() = data.code

    override val title: String
        get() = data.title

    val data: TitledData
}
