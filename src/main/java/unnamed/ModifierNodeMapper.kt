/*
 * Singleton function that converts a MutableItemList by delegating to ItemListConversions.convert.
 */
package unnamed

object ModifierNodeMapper : (MutableItemList) -> Any? {
    override fun invoke(items: MutableItemList): Any? = ItemListConversions.convert(items)
}
