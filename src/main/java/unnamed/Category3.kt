/*
 * Wraps a VodData as a titled holder, printed as Category(data=…).
 */
package unnamed

data class Category3(override val data: VodData) : TitledDataHolder {
    override fun toString(): String = "Category(data=" + data + ")"
}
