package unnamed

// Steps of the hash codes that the data classes build field by field (field hash added, then multiplied by the factor).

object HashHelper {
    @JvmStatic fun hashOf(value: Any?): Int = value?.hashCode() ?: 0
    @JvmStatic fun mixFloat(hash: Int, value: Float, factor: Int): Int = (hash + value.hashCode()) * factor
    @JvmStatic fun mixInt(value: Int, hash: Int, factor: Int): Int = (hash + value) * factor
}
