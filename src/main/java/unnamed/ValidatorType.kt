package unnamed

/** The kind of a form field validator in a message's form, by its "key" in the JSON. */
enum class ValidatorType(val value: String) { NUMBER("number"), ENUM("enum"), TEXT("text"), REGEX("regex"), DECIMAL_PLACE("decimal_place"), UNKNOWN("unknown") }
