/*
 * Lazily converts one side of a ValueType: variant 0 uses second, any other value uses first.
 */
package unnamed

class ResultLambda(
    val valueType: ValueType,
    val variant: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (variant) {
            0 -> ValueConverter.convert(valueType.second)
            else -> ValueConverter.convert(valueType.first)
        }
    }
}
