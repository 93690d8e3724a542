package unnamed

/** The text form of a boxed outcome: the value's text, or the failure's. */
object ResultTexts {
    @JvmStatic
    fun toText(outcome: Any?): String = ((outcome as? ResultValue)?.value ?: outcome).toString()
}
