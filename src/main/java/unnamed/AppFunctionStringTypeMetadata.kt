package unnamed

/** An app function's string value type; enumValues, when set, lists the values it may take. */
class AppFunctionStringTypeMetadata(
    description: String?,
    @JvmField val enumValues: Set<String>?,
    isNullable: Boolean,
) : AppFunctionTypeMetadata(isNullable, description) {
    override fun equals(other: Any?): Boolean =
        other is AppFunctionStringTypeMetadata && super.equals(other) && enumValues == other.enumValues

    override fun hashCode(): Int = super.hashCode() * 31 + (enumValues?.hashCode() ?: 0)

    override fun toString(): String =
        "AppFunctionStringTypeMetadata(isNullable=$isNullable, description=$description, enumValues=$enumValues)"
}
