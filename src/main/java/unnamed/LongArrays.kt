package unnamed

/** Shared long array constants. */
object LongArrays {
    /** The empty long array, shared so that empty holders allocate none. */
    @JvmField val shared: LongArray = LongArray(0)
}
