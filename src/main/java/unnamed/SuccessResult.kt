package unnamed

/** A chat command or API request that succeeded, with its value. */
class SuccessResult<T>(@JvmField val value: T) {
    override fun toString(): String = "Success(value=$value)"
}
