package unnamed

/**
 * Result carrying a loaded MoreBands; toString prints "Success" instead of the class name.
 */
internal data class Success2(val data: MoreBands) : LoadResult {
    override fun toString(): String = "Success(data=$data)"
}
