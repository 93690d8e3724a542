package unnamed

/**
 * Result carrying a loaded ItemListState; toString prints "Success" instead of the class name.
 */
internal data class Success2(val data: ItemListState) : LoadResult {
    override fun toString(): String = "Success(data=$data)"
}
