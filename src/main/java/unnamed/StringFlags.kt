package unnamed

object StringFlags {
    /** "Y" (in any case) reads as yes; anything else, or null, as no. */
    @JvmStatic fun isYes(value: String?): Boolean = "Y".equals(value, ignoreCase = true)
}
