package unnamed

/** Collects int values in the order added; [build] gives them as an array. */
class IntAccumulator(initialCapacity: Int) {
    private var values = IntArray(maxOf(initialCapacity, 1))
    private var size = 0

    fun add(value: Int) {
        if (size == values.size) values = values.copyOf(size * 2)
        values[size++] = value
    }

    fun build(): IntArray = values.copyOf(size)
}
