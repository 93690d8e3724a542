package unnamed

/** Names that may not be used as a name (PlayerLifecycleHelper.isValidName): Kotlin's hard keywords. */
object ReservedWords {
    @JvmField
    val words: Set<String> = setOf(
        "as", "break", "class", "continue", "do", "else", "false", "for", "fun", "if", "in",
        "interface", "is", "null", "object", "package", "return", "super", "this", "throw",
        "true", "try", "typealias", "typeof", "val", "var", "when", "while",
    )
}
