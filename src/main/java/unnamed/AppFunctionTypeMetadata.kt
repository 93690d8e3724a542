package unnamed

/** Base of the app-function type descriptions: nullability and a description. */
abstract class AppFunctionTypeMetadata(@JvmField val isNullable: Boolean, @JvmField val description: String?) {
    override fun equals(other: Any?): Boolean =
        other is AppFunctionTypeMetadata && isNullable == other.isNullable && description == other.description

    override fun hashCode(): Int = isNullable.hashCode() * 31 + (description?.hashCode() ?: 0)
}
