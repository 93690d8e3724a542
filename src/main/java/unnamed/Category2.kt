package unnamed

/**
 * toString prints "Category", not the class name.
 */
data class Category2(
    val category: String
) : AdSource2 {
    override fun toString(): String = "Category(category=$category)"
}
